// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.World;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Screen field_71462_r;
    public final KeyboardListener field_195559_v = new KeyboardListener();
    public final FontRenderer field_71466_p = new FontRenderer();
    /** The client world. */
    public World field_71441_e;
    /** The client's player, which is also its player on the server here. */
    public ServerPlayerEntity field_71439_g;

    public static Minecraft func_71410_x() { return INSTANCE; }

    public void func_147108_a(Screen screen) {
        if (field_71462_r != null) field_71462_r.func_231164_f_();
        field_71462_r = screen;
        if (screen != null) screen.func_231158_b_(this, 640, 360);
    }

    public void popGuiLayer() { func_147108_a(null); }
}

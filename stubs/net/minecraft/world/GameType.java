// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.world;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public enum GameType {
    NOT_SET(-1), SURVIVAL(0), CREATIVE(1), ADVENTURE(2), SPECTATOR(3);

    private final int id;

    GameType(int id) { this.id = id; }

    public int func_77148_a() { return id; }

    public static GameType func_77146_a(int id) {
        for (GameType type : values()) {
            if (type.id == id) return type;
        }
        return SURVIVAL;
    }

    public ITextComponent func_196220_c() { return new TranslationTextComponent("gameMode." + name().toLowerCase()); }
}

/*
 * Runs one round of the mod by hand and prints what each step leaves behind. It loads the mod,
 * builds a server world and a client world that share one creative operator, and places the
 * protoblock in both worlds. It right-clicks the block on each side to open and fill the settings
 * screen, then presses buttons and types into the three text fields before pressing Done. Last, it
 * moves the player into the area and out again while ticking the server. The helpers read the open
 * screen's drawn text, find a button by the start of its label, and advance the server world.
 */
package fr.fenvato.protoblock.example;

import com.mojang.blaze3d.matrix.MatrixStack;

import fr.fenvato.protoblock.ProtoblockMod;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Potion;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLoader;

/**
 * Plays the host's part for one short round: a creative operator places a protoblock, fills its
 * settings screen, presses Done, then walks into the area and out again while the world ticks.
 */
public class ProtoblockExample {

    public static void main(String[] args) throws Exception {
        ModLoader.load(ProtoblockMod.class);
        ServerWorld server = new ServerWorld();
        World client = new World(true);
        ServerPlayerEntity player = new ServerPlayerEntity(server, "Operator", true);
        player.func_71033_a(GameType.CREATIVE);
        server.func_217369_A().add(player);
        // The client code reads the world, player and open screen from this shared instance, so
        // all three are set before any click.
        Minecraft minecraft = Minecraft.func_71410_x();
        minecraft.field_71441_e = client;
        minecraft.field_71439_g = player;

        BlockPos pos = new BlockPos(100, 64, 100);
        BlockState state = ProtoblockMod.PROTOBLOCK.get().func_176223_P();
        server.func_175656_a(pos, state);
        client.func_175656_a(pos, state);
        System.out.println("Placed a protoblock at " + pos);

        state.func_177230_c().func_225533_a_(state, client, pos, player, Hand.MAIN_HAND, null);
        System.out.println("Right-click on the client opens: " + shows(minecraft));
        // The order matters: the client click opens the screen, and this server click fills that
        // open screen with the entity's settings.
        state.func_177230_c().func_225533_a_(state, server, pos, player, Hand.MAIN_HAND, null);
        System.out.println("Right-click on the server fills it: " + shows(minecraft));

        Screen screen = minecraft.field_71462_r;
        // While the block is off, its toggle reads "Disabled", so one press enables it.
        button(screen, "Disabled").func_230930_b_();
        // Matching on the prefix finds the game-mode button whatever mode it shows; two presses go
        // from survival through creative to adventure.
        button(screen, "gameMode.").func_230930_b_();
        button(screen, "gameMode.").func_230930_b_();
        // Flight starts on, so this press turns it off and the player will neither fly nor be
        // allowed to.
        button(screen, "Flight").func_230930_b_();
        List<TextFieldWidget> fields = new ArrayList<>();
        for (Widget widget : screen.func_231039_at__()) {
            if (widget instanceof TextFieldWidget) fields.add((TextFieldWidget) widget);
        }
        // Text fields come in widget order: radius, message, potion. A radius of 10 gives 5 blocks
        // on each side, so x and z from 95 to 105.
        fields.get(0).func_146180_a("10");
        fields.get(1).func_146180_a("Welcome to the arena");
        fields.get(2).func_146180_a("swiftness");
        System.out.println("Filled in: " + shows(minecraft));
        // Done sends the settings to the server, which answers with a "Settings changed." chat
        // line and a beacon sound at the block.
        button(screen, "gui.done").func_230930_b_();
        System.out.println("Done pressed, screen closed: " + (minecraft.field_71462_r == null) + "; chat: " + player.chat);
        System.out.println("Sounds: " + server.sounds);

        // Cleared so the next print shows only what entering the area adds.
        player.chat.clear();
        // The point (102, 103) lies inside the 95 to 105 square built from radius 10.
        player.func_70107_b(102, 64, 103);
        // Twenty ticks is the span the tests allow for one pass of the area check.
        tick(server, 20);
        System.out.println("Inside the area after 20 ticks: chat " + player.chat + ", game mode " + player.getGameType().func_196220_c().getString()
                + ", swiftness " + player.func_70660_b(Potion.func_185168_a("swiftness").func_185170_a().get(0).func_188419_a())
                + ", may fly " + player.field_71075_bZ.field_75101_c + ", flying " + player.field_71075_bZ.field_75100_b);

        // The point (150, 150) is well outside the area, so the next pass unlinks the player and
        // sets survival.
        player.func_70107_b(150, 64, 150);
        tick(server, 20);
        System.out.println("Outside the area after 20 more ticks: game mode " + player.getGameType().func_196220_c().getString());
    }

    /**
     * Clears the font's record of drawn text, renders the screen once, and joins the non-empty
     * texts with " | ". A screen must be open, or the render call fails.
     */
    private static String shows(Minecraft minecraft) {
        minecraft.field_71466_p.drawn.clear();
        minecraft.field_71462_r.func_230430_a_(new MatrixStack(), 0, 0, 0);
        return minecraft.field_71466_p.drawn.stream().map(Object::toString).filter(s -> !s.isEmpty()).collect(Collectors.joining(" | "));
    }

    private static Button button(Screen screen, String label) {
        for (Widget widget : screen.func_231039_at__()) {
            // Returns the first button in widget order whose label starts with the given text.
            if (widget instanceof Button && widget.func_230458_i_().getString().startsWith(label)) return (Button) widget;
        }
        throw new IllegalStateException("No button " + label);
    }

    private static void tick(ServerWorld server, int ticks) {
        // Each call is one server tick, and the supplier answers true every time it is asked.
        for (int i = 0; i < ticks; i++) server.func_72835_b(() -> true);
    }
}

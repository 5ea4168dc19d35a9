/*
 * Base class whose helpers let each test act as the host and the player. place puts a protoblock
 * in a world and returns its entity, click right-clicks POS, and open does both in both worlds in
 * the order that shows a filled screen. shows, button and field read and drive whichever screen
 * Minecraft has open, so a screen must be open first, usually through open. tick advances the
 * server, and enabledArea sets up a player linked to an enabled block.
 */
package fr.fenvato.protoblock;

import com.mojang.blaze3d.matrix.MatrixStack;

import fr.fenvato.protoblock.blocks.ProtoBlockEntity;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeEach;

/**
 * Plays the host for the tests: loads the mod once through the stand-in loader, then gives each test
 * fresh server and client worlds, set on Minecraft, with a creative operator in the server world.
 */
public abstract class HostTest {
    /**
     * Every helper and test uses this one block position.
     */
    protected static final BlockPos POS = new BlockPos(100, 64, 100);
    protected ServerWorld server;
    protected World client;
    protected ServerPlayerEntity player;
    /**
     * A single shared instance, so host resets its world, player and screen before every test.
     */
    protected final Minecraft minecraft = Minecraft.func_71410_x();

    @BeforeEach
    void host() throws Exception {
        ModLoader.load(ProtoblockMod.class);
        // These static maps outlive a test; without clearing them, blocks and links from earlier
        // tests would still act.
        ProtoblockMod.PROTOBLOCKS_ENTITIES.clear();
        ProtoblockMod.PLAYERS_PROTOBLOCK.clear();
        server = new ServerWorld();
        client = new World(true);
        player = new ServerPlayerEntity(server, "operator", true);
        player.func_71033_a(GameType.CREATIVE);
        server.func_217369_A().add(player);
        minecraft.field_71441_e = client;
        minecraft.field_71439_g = player;
        // Closes any screen a previous test left open.
        minecraft.field_71462_r = null;
    }

    protected ProtoBlockEntity place(World world, BlockPos pos) {
        world.func_175656_a(pos, ProtoblockMod.PROTOBLOCK.get().func_176223_P());
        // The cast relies on placing the protoblock creating its entity at that position.
        return (ProtoBlockEntity) world.func_175625_s(pos);
    }

    protected ActionResultType click(World world) {
        // Always clicks POS, whatever the world, with no hit result.
        BlockState state = world.func_180495_p(POS);
        return state.func_177230_c().func_225533_a_(state, world, POS, player, Hand.MAIN_HAND, null);
    }

    /** Places the block in both worlds and opens its screen the way a right-click on each does. */
    protected ProtoBlockEntity open() {
        ProtoBlockEntity entity = place(server, POS);
        place(client, POS);
        click(client);
        click(server);
        return entity;
    }

    protected List<String> shows() {
        minecraft.field_71466_p.drawn.clear();
        minecraft.field_71462_r.func_230430_a_(new MatrixStack(), 0, 0, 0);
        // Unlike the example's version, empty strings are kept, and texts come in drawing order.
        return minecraft.field_71466_p.drawn.stream().map(Object::toString).collect(Collectors.toList());
    }

    protected Button button(String label) {
        return (Button) minecraft.field_71462_r.func_231039_at__().stream()
                .filter(widget -> widget instanceof Button && widget.func_230458_i_().getString().startsWith(label)).findFirst().get();
    }

    /** 0 radius, 1 message, 2 potion. */
    protected TextFieldWidget field(int index) {
        return (TextFieldWidget) minecraft.field_71462_r.func_231039_at__().stream()
                .filter(widget -> widget instanceof TextFieldWidget).skip(index).findFirst().get();
    }

    protected void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.func_72835_b(() -> true);
    }

    /** An enabled block at POS with the player inside, ticked through one 20-tick pass. */
    protected ProtoBlockEntity enabledArea() {
        ProtoBlockEntity entity = place(server, POS);
        entity.setEnabled(true);
        // This point lies inside the default radius-32 area of POS, so the 20-tick pass links the
        // player to the block.
        player.func_70107_b(102.5, 64, 99.5);
        tick(20);
        return entity;
    }
}

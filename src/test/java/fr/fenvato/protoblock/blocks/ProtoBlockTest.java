/*
 * Tests the protoblock and its entity. It covers placement defaults, the screen that opens on a
 * right-click, the saved settings passed through NBT, redstone control, releasing players when the
 * block is broken, and the outline renderer. Each test places the block through HostTest, in the
 * server world or the client world as the case needs.
 */
package fr.fenvato.protoblock.blocks;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import fr.fenvato.protoblock.HostTest;
import fr.fenvato.protoblock.ProtoblockMod;
import fr.fenvato.protoblock.screen.ProtoBlockScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;

import org.junit.jupiter.api.Test;

class ProtoBlockTest extends HostTest {

    @Test
    void placingCreatesAnEntityWithTheDefaults() {
        ProtoBlockEntity entity = place(server, POS);
        assertFalse(entity.isEnabled());
        // A new block is off with radius 32, game mode 0, an empty message and potion, and only
        // damages, teleportation and flight allowed.
        assertEquals(32, entity.getRadius());
        assertEquals(0, entity.getGamemode());
        assertEquals("", entity.getMessage());
        assertFalse(entity.isBlockItems());
        assertTrue(entity.isEnvironementalDamages());
        assertTrue(entity.isTeleportation());
        assertTrue(entity.isFlight());
        assertFalse(entity.isRedstoneControl());
        assertEquals("", entity.getPotion());
    }

    @Test
    void rightClickOpensTheScreenWhichTheServerFills() {
        ProtoBlockEntity entity = place(server, POS);
        place(client, POS);
        entity.setMessage("Welcome");
        entity.setRadius(40);
        assertEquals(ActionResultType.SUCCESS, click(client));
        assertTrue(minecraft.field_71462_r instanceof ProtoBlockScreen);
        // Right after the client click, the screen shows placeholder labels until the server fills
        // it.
        assertTrue(shows().containsAll(Arrays.asList("enabled", "gamemode", "flight")));
        // The server click answers CONSUME and fills the open screen with the entity's values.
        assertEquals(ActionResultType.CONSUME, click(server));
        assertTrue(shows().containsAll(Arrays.asList("40", "Welcome", "Disabled", "gameMode.survival", "Flight: On")));

        minecraft.field_71462_r = null;
        // A survival player gets PASS on the client, and no screen opens.
        player.func_71033_a(GameType.SURVIVAL);
        assertEquals(ActionResultType.PASS, click(client));
        assertNull(minecraft.field_71462_r);
    }

    @Test
    void writeAndReadKeepEverySetting() {
        ProtoBlockEntity entity = place(server, POS);
        entity.setEnabled(true);
        entity.setRadius(12);
        entity.setGamemode(3);
        entity.setMessage("Hi");
        entity.setBlockItems(true);
        entity.setEnvironementalDamages(false);
        entity.setTeleportation(false);
        entity.setFlight(false);
        entity.setRedstoneControl(true);
        entity.setPotion(player, "regeneration");
        CompoundNBT written = entity.func_189515_b(new CompoundNBT());
        // The saved NBT, the update tag and the update packet's tag all hold the same data.
        assertEquals(written, entity.func_189517_E_());
        assertEquals(written, entity.func_189518_D_().func_148857_g());

        ProtoBlockEntity copy = place(client, POS);
        // Reading ignores the null state, and the copy writes back the same NBT, so no setting is
        // lost.
        copy.func_230337_a_(null, written);
        assertEquals(written, copy.func_189515_b(new CompoundNBT()));
    }

    @Test
    void redstoneTurnsTheBlockOnAtOnceAndOffFourTicksLater() {
        ProtoBlockEntity entity = place(server, POS);
        BlockPos beside = new BlockPos(101, 64, 100);
        server.func_175656_a(beside, Blocks.field_150451_bX.func_176223_P());
        // Without redstone control, power next to the block does not turn it on.
        assertFalse(entity.isEnabled());
        server.func_217377_a(beside, false);

        entity.setRedstoneControl(true);
        server.func_175656_a(beside, Blocks.field_150451_bX.func_176223_P());
        // With redstone control, power turns the block on at once.
        assertTrue(entity.isEnabled());
        server.func_217377_a(beside, false);
        tick(2);
        server.func_175656_a(beside, Blocks.field_150451_bX.func_176223_P());
        // Power came back 2 ticks after it was removed, within the delay, so the block stays on
        // through these 4 ticks.
        tick(4);
        assertTrue(entity.isEnabled());
        server.func_217377_a(beside, false);
        tick(3);
        assertTrue(entity.isEnabled());
        // Power was removed 3 ticks earlier, so on the fourth tick the block turns off.
        tick(1);
        assertFalse(entity.isEnabled());
    }

    @Test
    void breakingReleasesTheLinkedPlayers() {
        ProtoBlockEntity entity = enabledArea();
        assertSame(entity, ProtoblockMod.PLAYERS_PROTOBLOCK.get(player));
        server.func_217377_a(POS, false);
        // Breaking the block removes its entity from the list, clears every link and puts the
        // linked player in survival.
        assertFalse(ProtoblockMod.PROTOBLOCKS_ENTITIES.contains(entity));
        assertTrue(ProtoblockMod.PLAYERS_PROTOBLOCK.isEmpty());
        assertEquals(GameType.SURVIVAL, player.getGameType());
    }

    @Test
    void theRendererOutlinesOnlyAnEnabledArea() {
        ProtoBlockEntity entity = place(client, POS);
        TileEntityRenderer<ProtoBlockEntity> renderer = TileEntityRendererDispatcher.field_147556_a.func_147547_b(entity);
        List<String> vertices = new ArrayList<>();
        IVertexBuilder builder = new IVertexBuilder() {
            public IVertexBuilder func_225582_a_(double x, double y, double z) {
                vertices.add(x + " " + y + " " + z);
                return this;
            }

            public IVertexBuilder func_227885_a_(float red, float green, float blue, float alpha) { return this; }

            public void func_181675_d() {}
        };
        // Every render type gets the same recording builder.
        renderer.func_225616_a_(entity, 0, new MatrixStack(), type -> builder, 0, 0);
        assertTrue(vertices.isEmpty());
        entity.setEnabled(true);
        entity.setRadius(10);
        renderer.func_225616_a_(entity, 0, new MatrixStack(), type -> builder, 0, 0);
        // With radius 10 and half 5, the recorded positions are the box's two corners.
        assertEquals(Arrays.asList("-5.0 0.0 -5.0", "6.0 1.0 6.0"), vertices);
    }
}

/*
 * Tests what an enabled protoblock does to players and to events inside its area. Entering applies
 * the block's message, game mode, potion and flight rules, and leaving unlinks the player and sets
 * survival. Teleport, explosion and item-use events posted on the Forge bus are canceled when the
 * block forbids them. The tests also check the extent of the area and how radius and game mode are
 * kept in range. Most tests start from enabledArea, which links the player to the block at POS
 * before the test body runs.
 */
package fr.fenvato.protoblock;

import static org.junit.jupiter.api.Assertions.*;

import fr.fenvato.protoblock.blocks.ProtoBlockEntity;

import java.util.Arrays;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Potion;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EntityTeleportEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.ExplosionEvent;

import org.junit.jupiter.api.Test;

class AreaTest extends HostTest {

    @Test
    void enteringAnAreaAppliesItsRules() {
        ProtoBlockEntity entity = place(server, POS);
        entity.setEnabled(true);
        entity.setMessage("Welcome");
        entity.setGamemode(2);
        entity.setPotion(player, "swiftness");
        entity.setFlight(false);
        // With the default radius of 32, x 110 and z 90 both fall within 84 to 116; the height
        // plays no part.
        player.func_70107_b(110, 70, 90);
        tick(20);
        assertEquals(Arrays.asList("Welcome"), player.chat);
        assertEquals(GameType.ADVENTURE, player.getGameType());
        EffectInstance effect = player.func_70660_b(Potion.func_185168_a("swiftness").func_185170_a().get(0).func_188419_a());
        // The potion is applied with a duration of 40 ticks and an amplifier of 1.
        assertEquals(40, effect.func_76459_b());
        assertEquals(1, effect.func_76458_c());
        // With flight off, the player may not fly and is not flying, even though the test began in
        // creative.
        assertFalse(player.field_71075_bZ.field_75101_c);
        assertFalse(player.field_71075_bZ.field_75100_b);
    }

    @Test
    void leavingTheLinkedAreaUnlinksAndSetsSurvival() {
        enabledArea();
        player.func_71033_a(GameType.CREATIVE);
        // x 117 is one block past the last column inside, 116, of the default radius-32 area.
        player.func_70107_b(117, 64, 100);
        tick(20);
        assertFalse(ProtoblockMod.PLAYERS_PROTOBLOCK.containsKey(player));
        assertEquals(GameType.SURVIVAL, player.getGameType());
    }

    @Test
    void flightComesBackToCreativePlayersWhereItIsAllowed() {
        ProtoBlockEntity entity = enabledArea();
        // The default message is empty, and entering with it sends no chat line.
        assertTrue(player.chat.isEmpty());
        player.func_71033_a(GameType.CREATIVE);
        // Flight is allowed by default, so a creative player inside the area gets may-fly back
        // within one pass.
        player.field_71075_bZ.field_75101_c = false;
        tick(20);
        assertTrue(player.field_71075_bZ.field_75101_c);

        // Radius 1 gives half 0 and shrinks the area to the column of POS, so x 101 is outside and
        // the player is unlinked.
        entity.setRadius(1);
        player.func_70107_b(101, 64, 100);
        tick(20);
        // A creative player outside any area also gets may-fly back.
        player.func_71033_a(GameType.CREATIVE);
        player.field_71075_bZ.field_75101_c = false;
        tick(20);
        assertTrue(player.field_71075_bZ.field_75101_c);
    }

    @Test
    void teleportingIntoAnAreaWithoutTeleportationIsCanceled() {
        enabledArea().setTeleportation(false);
        // The target x 90 and z 110 lie inside the 84 to 116 square, so the event is canceled and
        // the player is told why.
        assertTrue(MinecraftForge.EVENT_BUS.post(new EntityTeleportEvent(player, 90, 10, 110)));
        assertEquals(Arrays.asList("Teleportation canceled due to protoblock"), player.chat);
        // x 80 is outside the square, so the event passes.
        assertFalse(MinecraftForge.EVENT_BUS.post(new EntityTeleportEvent(player, 80, 10, 110)));
    }

    @Test
    void explosionsInsideAnAreaWithoutEnvironmentalDamagesAreCanceled() {
        enabledArea().setEnvironementalDamages(false);
        Entity creeper = new Entity(server);
        creeper.func_70107_b(95, 64, 105);
        // The exploding entity stands inside the area, so the Start event is canceled.
        assertTrue(MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Start(server, new Explosion(creeper))));
        // An explosion with no exploding entity is not canceled, because the check uses that
        // entity's position.
        assertFalse(MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Start(server, new Explosion(null))));
        // Only Start is canceled; Detonate passes even from inside.
        assertFalse(MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(server, new Explosion(creeper))));
        creeper.func_70107_b(95, 64, 120);
        // z 120 is past 116, so the same explosion now goes through.
        assertFalse(MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Start(server, new Explosion(creeper))));
    }

    @Test
    void deniedItemsAreRefusedToLinkedPlayers() {
        enabledArea().setBlockItems(true);
        ItemStack stack = new ItemStack(null);
        player.func_184611_a(Hand.MAIN_HAND, stack);
        PlayerInteractEvent.RightClickBlock untagged = new PlayerInteractEvent.RightClickBlock(player, POS);
        // A stack without a tag is not refused.
        assertFalse(MinecraftForge.EVENT_BUS.post(untagged));
        CompoundNBT tag = new CompoundNBT();
        // The key is set to false, and the clicks below are still refused, so having the key is
        // what counts here.
        tag.func_74757_a("protoblock-denied", false);
        stack.func_77982_d(tag);
        PlayerInteractEvent.RightClickBlock right = new PlayerInteractEvent.RightClickBlock(player, POS);
        PlayerInteractEvent.LeftClickBlock left = new PlayerInteractEvent.LeftClickBlock(player, POS);
        assertTrue(MinecraftForge.EVENT_BUS.post(right));
        assertTrue(MinecraftForge.EVENT_BUS.post(left));
        // Each canceled click reports FAIL and adds one chat line, which gives two identical
        // lines.
        assertEquals(ActionResultType.FAIL, right.getCancellationResult());
        assertEquals(ActionResultType.FAIL, left.getCancellationResult());
        assertEquals(Arrays.asList("Item disabled due to a protoblock", "Item disabled due to a protoblock"), player.chat);

        // Once no player is linked, the same tagged stack is allowed again, so the rule applies
        // only to linked players.
        ProtoblockMod.PLAYERS_PROTOBLOCK.clear();
        assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, POS)));
    }

    @Test
    void theAreaSpansHalfTheRadiusOnEachSide() {
        ProtoBlockEntity entity = place(server, POS);
        entity.setEnabled(true);
        entity.setRadius(32);
        // Radius 32 gives half 16: x and z from 84 to 116 with both edges included, at any height
        // from 0 to 255.
        assertTrue(entity.isInRadius(new BlockPos(84, 0, 116)));
        assertTrue(entity.isInRadius(new BlockPos(116, 255, 84)));
        // 83 and 117 are one block past each edge.
        assertFalse(entity.isInRadius(new BlockPos(83, 64, 100)));
        assertFalse(entity.isInRadius(new BlockPos(100, 64, 117)));
        entity.setRadius(1);
        assertTrue(entity.isInRadius(POS));
        assertFalse(entity.isInRadius(new BlockPos(101, 64, 100)));
        // A disabled block contains nothing, not even its own position.
        entity.setEnabled(false);
        assertFalse(entity.isInRadius(POS));

        ProtoBlockEntity moved = place(server, POS);
        moved.setEnabled(true);
        // The area follows the entity's current position, not the position where it was placed.
        moved.func_174878_a(new BlockPos(300, 64, 300));
        assertTrue(moved.isInRadius(new BlockPos(300, 64, 300)));
        assertFalse(moved.isInRadius(POS));
    }

    @Test
    void radiusAndGameModeAreKeptInRange() {
        ProtoBlockEntity entity = place(server, POS);
        entity.setRadius(300);
        // A radius above the top of the range is clamped to 256.
        assertEquals(256, entity.getRadius());
        entity.setEnabled(true);
        entity.setRadius(0);
        // A radius of 0 is not raised to a minimum; it turns the block off.
        assertFalse(entity.isEnabled());
        entity.setGamemode(7);
        // A game mode outside 0 to 3 falls back to 0.
        assertEquals(0, entity.getGamemode());
    }
}

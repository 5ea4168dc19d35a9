/*
 * Tests the settings packet through the mod's channel. Every field should reach the entity at POS,
 * and the handler's rules apply: the operator check, the clearing of an unknown potion, and the
 * block turning off at radius 0. The sender is the player set on Minecraft, which the second test
 * switches to a non-operator.
 */
package fr.fenvato.protoblock.packet;

import static org.junit.jupiter.api.Assertions.*;

import fr.fenvato.protoblock.HostTest;
import fr.fenvato.protoblock.ProtoblockMod;
import fr.fenvato.protoblock.blocks.ProtoBlockEntity;

import java.util.Arrays;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.GameType;

import org.junit.jupiter.api.Test;

class CUpdateProtoBlockPacketTest extends HostTest {

    @Test
    void everyFieldSurvivesTheChannel() {
        ProtoBlockEntity entity = place(server, POS);
        // Arguments: position, enabled, radius, game mode, message, block items, environmental
        // damages, teleportation, flight, redstone control, potion.
        ProtoblockMod.NETWORK.sendToServer(new CUpdateProtoBlockPacket(POS, true, 17, 2, "Message", true, false, true, false, false, "invisibility"));
        assertTrue(entity.isEnabled());
        assertEquals(17, entity.getRadius());
        assertEquals(2, entity.getGamemode());
        assertEquals("Message", entity.getMessage());
        assertTrue(entity.isBlockItems());
        assertFalse(entity.isEnvironementalDamages());
        assertTrue(entity.isTeleportation());
        assertFalse(entity.isFlight());
        assertEquals("invisibility", entity.getPotion());
        ProtoblockMod.NETWORK.sendToServer(new CUpdateProtoBlockPacket(POS, false, 17, 2, "", false, true, false, true, true, ""));
        assertFalse(entity.isTeleportation());
        assertTrue(entity.isFlight());
        assertTrue(entity.isRedstoneControl());
        // Enabled stays true although false is sent, once the same packet turns redstone control
        // on.
        assertTrue(entity.isEnabled());
    }

    @Test
    void theHandlerRefusesNonOperatorsAndClearsUnknownPotions() {
        ProtoBlockEntity entity = place(server, POS);
        ProtoblockMod.NETWORK.sendToServer(new CUpdateProtoBlockPacket(POS, true, 0, 0, "", false, true, true, true, false, "flying"));
        // Radius 0 turns the block off although enabled is sent as true.
        assertFalse(entity.isEnabled());
        assertEquals("", entity.getPotion());
        // The unknown potion is cleared with an error line, and that line comes before "Settings
        // changed.".
        assertEquals(Arrays.asList("\u00a7cThere isn't any potion effect with such name: flying", "Settings changed."), player.chat);

        // The last argument is false, and this player is refused even in creative.
        ServerPlayerEntity guest = new ServerPlayerEntity(server, "guest", false);
        guest.func_71033_a(GameType.CREATIVE);
        minecraft.field_71439_g = guest;
        ProtoblockMod.NETWORK.sendToServer(new CUpdateProtoBlockPacket(POS, true, 20, 1, "Mine", false, true, true, true, false, ""));
        assertEquals(Arrays.asList("advMode.notAllowed"), guest.chat);
        assertFalse(entity.isEnabled());
        // Nothing from the refused packet reaches the entity.
        assertEquals("", entity.getMessage());
    }
}

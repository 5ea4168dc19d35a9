/*
 * Tests the settings screen after open has shown it filled. It covers toggle labels, Cancel and
 * Done, the radius and potion fields, the game-mode cycle, the link between redstone control and
 * the enabled toggle, and keeping typed text across a resize. Buttons are found by the start of
 * their label, and fields by their order: radius, message, potion.
 */
package fr.fenvato.protoblock.screen;

import static org.junit.jupiter.api.Assertions.*;

import fr.fenvato.protoblock.HostTest;
import fr.fenvato.protoblock.blocks.ProtoBlockEntity;

import java.awt.Color;
import java.util.Arrays;

import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;

import org.junit.jupiter.api.Test;

class ProtoBlockScreenTest extends HostTest {

    @Test
    void togglesRelabelAndCancelSendsNothing() {
        ProtoBlockEntity entity = open();
        button("Disabled").func_230930_b_();
        button("Block Items").func_230930_b_();
        button("Environmental Damages").func_230930_b_();
        button("Teleportation").func_230930_b_();
        button("Flight").func_230930_b_();
        button("gameMode.survival").func_230930_b_();
        field(0).func_146180_a("12");
        assertTrue(shows().containsAll(Arrays.asList("Enabled", "Block Items: On", "Environmental Damages: Off",
                "Teleportation: Off", "Flight: Off", "gameMode.creative")));
        // Cancel closes the screen without sending, so the entity keeps its defaults and no chat
        // line arrives.
        button("gui.cancel").func_230930_b_();
        assertNull(minecraft.field_71462_r);
        assertFalse(entity.isEnabled());
        assertEquals(32, entity.getRadius());
        assertTrue(player.chat.isEmpty());
    }

    @Test
    void doneSavesTheSettingsOnTheServerAndRefreshesTheClient() {
        ProtoBlockEntity entity = open();
        button("Disabled").func_230930_b_();
        field(0).func_146180_a("20");
        field(1).func_146180_a("Hello");
        // A potion name with a namespace is accepted and stored as typed.
        field(2).func_146180_a("minecraft:swiftness");
        button("gui.done").func_230930_b_();
        assertNull(minecraft.field_71462_r);
        assertTrue(entity.isEnabled());
        assertEquals(20, entity.getRadius());
        assertEquals("Hello", entity.getMessage());
        assertEquals("minecraft:swiftness", entity.getPotion());
        assertEquals(Arrays.asList("Settings changed."), player.chat);
        assertEquals(Arrays.asList("block.beacon.activate at " + POS), server.sounds);
        // The client copy of the entity is refreshed with the new radius as well.
        assertEquals(20, ((ProtoBlockEntity) client.func_175625_s(POS)).getRadius());
    }

    @Test
    void theRadiusFieldTakesIntegersUpTo256() {
        ProtoBlockEntity entity = open();
        TextFieldWidget radius = field(0);
        radius.func_146180_a("12");
        radius.func_146180_a("12a");
        // The field refuses "12a", so the earlier "12" stays.
        assertEquals("12", radius.func_146179_b());
        radius.func_146180_a("-");
        // A lone "-" is put back to the entity's radius, 32.
        assertEquals("32", radius.func_146179_b());
        radius.func_146180_a("300");
        assertEquals("300", radius.func_146179_b());
        button("gui.done").func_230930_b_();
        // The field takes "300"; Done clamps it to 256.
        assertEquals(256, entity.getRadius());
    }

    @Test
    void thePotionFieldIsGreyGreenOrRed() {
        open();
        TextFieldWidget potion = field(2);
        potion.func_146180_a("night_vision");
        // A known potion name is drawn in green.
        assertEquals(Color.GREEN.getRGB(), colourOf("night_vision"));
        potion.func_146180_a("nothing");
        assertEquals(16711680, colourOf("nothing"));
        potion.func_146180_a("");
        assertEquals(14737632, colourOf(""));
    }

    private int colourOf(String text) {
        shows();
        // Renders the screen, then returns the colour of the first drawn text equal to the given
        // one; get() throws if that text was not drawn.
        return minecraft.field_71466_p.drawn.stream().filter(drawn -> drawn.text.equals(text)).findFirst().get().colour;
    }

    @Test
    void theGameModeCycleWrapsToSurvival() {
        open();
        // From survival, each press moves to the next mode, and after spectator it wraps back to
        // survival.
        for (String next : Arrays.asList("creative", "adventure", "spectator", "survival")) {
            button("gameMode.").func_230930_b_();
            assertEquals("gameMode." + next, button("gameMode.").func_230458_i_().getString());
        }
    }

    @Test
    void redstoneControlForcesEnabledOffWhenPressedButNotWhenLoaded() {
        ProtoBlockEntity entity = place(server, POS);
        entity.setEnabled(true);
        entity.setRedstoneControl(true);
        place(client, POS);
        click(client);
        click(server);
        Button enabled = button("Enabled");
        // Loaded with redstone control on, the enabled toggle is inactive but keeps "Enabled".
        assertFalse(enabled.field_230693_o_);

        button("Redstone Control: On").func_230930_b_();
        // Turning redstone control off makes the enabled toggle usable again.
        assertTrue(enabled.field_230693_o_);
        button("Redstone Control: Off").func_230930_b_();
        // Turning redstone control back on from the screen forces the toggle to "Disabled" and
        // makes it inactive.
        assertEquals("Disabled", enabled.func_230458_i_().getString());
        assertFalse(enabled.field_230693_o_);
    }

    @Test
    void aResizeKeepsTheTypedMessage() {
        open();
        field(1).func_146180_a("Typed");
        // A resize rebuilds the widgets, and the typed message is carried into the new field.
        minecraft.field_71462_r.func_231152_a_(minecraft, 800, 600);
        assertEquals("Typed", field(1).func_146179_b());
    }
}

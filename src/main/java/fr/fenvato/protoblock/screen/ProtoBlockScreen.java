/*
 * Shows a settings screen for one ProtoBlockEntity and sends the edited settings to the server.
 * Boolean flags, radius and gamemode are held in fields of the screen. Buttons toggle them and
 * relabel themselves, and the radius, message and potion text fields supply the rest. updateGui
 * copies the entity's values into those fields and widgets, and populateAndSendPacket packs them
 * into a CUpdateProtoBlockPacket sent over ProtoblockMod.NETWORK. The widgets must be built in
 * func_231160_c_ before updateGui or any update method runs, since they all use those widgets.
 */
package fr.fenvato.protoblock.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import fr.fenvato.protoblock.ProtoblockMod;
import fr.fenvato.protoblock.blocks.ProtoBlockEntity;
import fr.fenvato.protoblock.packet.CUpdateProtoBlockPacket;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.DialogTexts;
import net.minecraft.client.gui.chat.NarratorChatListener;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.potion.Potion;
import net.minecraft.potion.Potions;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.GameType;

public class ProtoBlockScreen extends Screen {

    private ProtoBlockEntity protoBlockEntity;
    protected Button doneButton;
    protected Button cancelButton;
    private Button enabledButton;
    private Button gamemodeButton;
    private Button blockItemsButton;
    private Button environementalDamagesButton;
    private Button teleportationButton;
    private Button flightButton;
    private Button redstoneControlButton;
    protected TextFieldWidget radiusEdit;
    protected TextFieldWidget messageEdit;
    private TextFieldWidget potionEdit;
    /**
     * Working copies of the entity's settings; buttons and text callbacks change only these, and
     * they reach the entity only when populateAndSendPacket sends them.
     */
    private boolean enabled;
    private int radius;
    private int gamemode;
    private boolean blockItems;
    private boolean environementalDamages;
    private boolean teleportation;
    private boolean flight;
    private boolean redstoneControl;

    /**
     * Keeps the entity whose settings are shown; no widgets exist until func_231160_c_ builds
     * them.
     */
    public ProtoBlockScreen(ProtoBlockEntity entity) {
        super(NarratorChatListener.field_216868_a);
        this.protoBlockEntity = entity;
    }

    /**
     * Passes each call on to the radius field only; the message and potion fields get no such call
     * here.
     */
    public void func_231023_e_() {
        this.radiusEdit.func_146178_a();
    }

    @Override
    protected void func_231160_c_() {

        // Only enabled is read from the entity here; the other working fields and the button
        // labels are filled in by updateGui.
        enabled = protoBlockEntity.isEnabled();
        this.field_230706_i_.field_195559_v.func_197967_a(true);
        // The radius field is limited to three characters below, so at most 999 can be typed,
        // which onRadiusEdit then clamps to 256.
        this.radiusEdit = new IntegerTextField(this.field_230712_o_, this.field_230708_k_ / 2 - 50, 70, 100, 20,
                new TranslationTextComponent("advMode.command")) {
            protected IFormattableTextComponent func_230442_c_() {
                return super.func_230442_c_().func_230529_a_(NarratorChatListener.field_216868_a);
            }
        };
        this.radiusEdit.func_146203_f(3);
        this.radiusEdit.func_212954_a(this::onRadiusEdit);

        // Buttons sit in two 150-wide columns, the left one starting 154 left of centre and the
        // right one 4 right of centre, with rows at y 100, 165, 195, 225 and 285. Each click flips
        // its working field and then relabels its button.
        this.enabledButton = this.func_230480_a_(new Button(this.field_230708_k_ / 2 - 4 - 150, 100, 150, 20,
                new StringTextComponent("enabled"), button -> {
                    this.enabled = !this.enabled;
                    this.updateEnabled();
        }));
        this.gamemodeButton = this.func_230480_a_(new Button(this.field_230708_k_ / 2 + 4, 100, 150, 20,
                new StringTextComponent("gamemode"), button -> {
                    increaseGamemode();
        }));

        this.messageEdit = new TextFieldWidget(this.field_230712_o_, this.field_230708_k_ / 2 - 150, 135, 300, 20,
                new TranslationTextComponent("advMode.command")) {
            protected IFormattableTextComponent func_230442_c_() {
                return super.func_230442_c_().func_230529_a_(NarratorChatListener.field_216868_a);
            }
        };

        this.blockItemsButton = this.func_230480_a_(new Button(this.field_230708_k_ / 2 - 4 - 150, 165, 150, 20,
                new StringTextComponent("blockItemsButton"), button -> {
            this.blockItems = !this.blockItems;
            this.updateBlockItems();
        }));
        this.environementalDamagesButton = this.func_230480_a_(new Button(this.field_230708_k_ / 2 + 4, 165, 150, 20,
                new StringTextComponent("environementalDamagesButton"), button -> {
            this.environementalDamages = !this.environementalDamages;
            this.updateEnvironementalDamages();
        }));

        this.teleportationButton = this.func_230480_a_(new Button(this.field_230708_k_ / 2 - 4 - 150, 195, 150, 20,
                new StringTextComponent("teleportation"), button -> {
            this.teleportation = !this.teleportation;
            this.updateTeleportation();
        }));
        this.flightButton = this.func_230480_a_(new Button(this.field_230708_k_ / 2 + 4, 195, 150, 20,
                new StringTextComponent("flight"), button -> {
            this.flight = !this.flight;
            this.updateFlight();
        }));

        // Turning redstone control on through this button also forces enabled off and locks the
        // enabled button, because it passes false for first.
        this.redstoneControlButton = this.func_230480_a_(new Button(this.field_230708_k_ / 2 - 4 - 150, 225, 150, 20,
                new StringTextComponent("flight"), button -> {
            this.redstoneControl = !this.redstoneControl;
            this.updateRedstoneControl(false);
        }));
        this.potionEdit = new TextFieldWidget(this.field_230712_o_, this.field_230708_k_ / 2 + 4, 225, 150, 20,
                new TranslationTextComponent("advMode.command")) {
            protected IFormattableTextComponent func_230442_c_() {
                return super.func_230442_c_().func_230529_a_(NarratorChatListener.field_216868_a);
            }
        };

        // Done sends the packet before leaving; Cancel leaves through func_231175_as__ without
        // sending, so toggles made on the screen are dropped.
        this.doneButton = this.func_230480_a_(new Button(this.field_230708_k_ / 2 - 4 - 150, 285, 150, 20,
                DialogTexts.field_240632_c_, button -> {
            this.onDone();
        }));
        this.cancelButton = this.func_230480_a_(new Button(this.field_230708_k_ / 2 + 4, 285, 150, 20, DialogTexts.field_240633_d_, button -> {
            this.func_231175_as__();
        }));
        // Length limits: message up to 32500 characters, potion up to 200. The responder on
        // potionEdit recolours the field on each change.
        this.messageEdit.func_146203_f(32500);
        this.potionEdit.func_146203_f(200);
        this.potionEdit.func_212954_a(this::onPotionEdit);

        // The text fields are added to field_230705_e_ directly rather than through func_230480_a_
        // like the buttons, which is why func_230430_a_ draws them itself.
        this.field_230705_e_.add(this.radiusEdit);
        this.field_230705_e_.add(this.messageEdit);
        this.field_230705_e_.add(this.potionEdit);

    }

    @Override
    public void func_231152_a_(Minecraft mc, int width, int height) {
        // The typed message is saved first because updateGui below overwrites messageEdit with the
        // entity's stored message. Restoring it afterwards keeps that text, while the toggles,
        // radius and potion text are reloaded from the entity.
        String message = this.messageEdit.func_146179_b();
        super.func_231152_a_(mc, width, height);
        this.func_231158_b_(mc, width, height);
        updateGui();
        this.messageEdit.func_146180_a(message);
    }

    @Override
    public void func_231164_f_() {
        // Turns off the key repeat that func_231160_c_ turned on.
        this.field_230706_i_.field_195559_v.func_197967_a(false);
    }

    /**
     * Only this path sends anything; the packet carries the working fields and text as they stand
     * at the moment Done is clicked.
     */
    private void onDone() {
        populateAndSendPacket();
        this.field_230706_i_.popGuiLayer();
    }

    private void updateEnabled()
    {
        if(this.enabled)
        {
            this.enabledButton.func_238482_a_(new StringTextComponent("Enabled"));
        }
        else
        {
            this.enabledButton.func_238482_a_(new StringTextComponent("Disabled"));
        }
    }

    /**
     * Cycles the gamemode. After the increment it scans every GameType for one whose func_77148_a
     * equals the new value. If none matches, for example one past the largest id, it wraps to 0
     * and gets the type for 0 from GameType.func_77146_a. It then relabels the button with that
     * type's text.
     */
    private void increaseGamemode()
    {
        this.gamemode++;
        GameType newGameType = null;
        for(GameType gametype : GameType.values())
        {
            if(gametype.func_77148_a() == this.gamemode)
            {
                newGameType = gametype;
            }
        }
        if(newGameType == null)
        {
            this.gamemode = 0;
            newGameType = GameType.func_77146_a(this.gamemode);
        }
        updateGamemode(newGameType);
    }

    private void updateBlockItems()
    {
        if(this.blockItems)
        {
            this.blockItemsButton.func_238482_a_(new StringTextComponent("Block Items: On"));
        }
        else
        {
            this.blockItemsButton.func_238482_a_(new StringTextComponent("Block Items: Off"));
        }
    }

    private void updateEnvironementalDamages()
    {
        if(this.environementalDamages)
        {
            this.environementalDamagesButton.func_238482_a_(new StringTextComponent("Environmental Damages: On"));
        }
        else
        {
            this.environementalDamagesButton.func_238482_a_(new StringTextComponent("Environmental Damages: Off"));
        }
    }

    private void updateTeleportation()
    {
        if(this.teleportation)
        {
            this.teleportationButton.func_238482_a_(new StringTextComponent("Teleportation: On"));
        }
        else
        {
            this.teleportationButton.func_238482_a_(new StringTextComponent("Teleportation: Off"));
        }
    }

    private void updateFlight()
    {
        if(this.flight)
        {
            this.flightButton.func_238482_a_(new StringTextComponent("Flight: On"));
        }
        else
        {
            this.flightButton.func_238482_a_(new StringTextComponent("Flight: Off"));
        }
    }

    /**
     * first is true only when called from updateGui; then the loaded enabled value is kept as it
     * is, while a click (first false) forces enabled off and relabels its button. In both cases,
     * redstone control on clears the enabled button's field_230693_o_ and off sets it back to
     * true.
     */
    private void updateRedstoneControl(boolean first)
    {
        if(this.redstoneControl)
        {
            this.redstoneControlButton.func_238482_a_(new StringTextComponent("Redstone Control: On"));
            this.enabledButton.field_230693_o_ = false;
            if(!first) {
                this.enabled = false;
                updateEnabled();
            }
        }
        else
        {
            this.redstoneControlButton.func_238482_a_(new StringTextComponent("Redstone Control: Off"));
            this.enabledButton.field_230693_o_ = true;
        }
    }

    private void updateGamemode(GameType newGameType)
    {
        this.gamemodeButton.func_238482_a_(newGameType.func_196220_c());
    }

    /**
     * Parses the radius on every change and clamps values above 256, so "300" sets radius to 256.
     * Non-numeric text that is not empty is replaced by "32". An empty field leaves radius at its
     * last parsed value, and that is what the packet then sends.
     */
    private void onRadiusEdit(String text) {
        try
        {
            int newRadius = Integer.parseInt(text);
            if(newRadius > 256)
                newRadius = 256;
            this.radius = newRadius;
        }
        catch (NumberFormatException e)
        {
            if (!this.radiusEdit.func_146179_b().isEmpty())
            {
                this.radiusEdit.func_146180_a("32");
            }
        }
    }

    /**
     * Colours the potion field: one fixed colour when empty, green when Potion.func_185168_a on
     * the field's text returns something other than Potions.field_185229_a, and another fixed
     * colour otherwise. The lookup reads the field's current text rather than the text argument.
     */
    private void onPotionEdit(String text)
    {
        if(text.isEmpty())
            this.potionEdit.func_146193_g(14737632);
        else if (Potion.func_185168_a(this.potionEdit.func_146179_b()) != Potions.field_185229_a) {
            this.potionEdit.func_146193_g(Color.GREEN.getRGB());
        } else {
            this.potionEdit.func_146193_g(16711680);
        }
    }

    /**
     * Loads every working field from the entity first, because the update methods that follow read
     * those fields to choose button labels. Passing true to updateRedstoneControl keeps the loaded
     * enabled value instead of forcing it off.
     */
    public void updateGui() {
        this.enabled = protoBlockEntity.isEnabled();
        this.radius = protoBlockEntity.getRadius();
        this.gamemode = protoBlockEntity.getGamemode();
        this.blockItems = protoBlockEntity.isBlockItems();
        this.environementalDamages = protoBlockEntity.isEnvironementalDamages();
        this.teleportation = protoBlockEntity.isTeleportation();
        this.flight = protoBlockEntity.isFlight();
        this.redstoneControl = protoBlockEntity.isRedstoneControl();
        this.messageEdit.func_146180_a(protoBlockEntity.getMessage());
        this.potionEdit.func_146180_a(protoBlockEntity.getPotion());
        this.radiusEdit.func_146180_a(String.valueOf(this.radius));
        this.updateEnabled();
        this.updateGamemode(GameType.func_77146_a(this.gamemode));
        this.updateBlockItems();
        this.updateEnvironementalDamages();
        this.updateTeleportation();
        this.updateFlight();
        this.updateRedstoneControl(true);
    }

    protected void populateAndSendPacket()
    {
        // The block position is copied into a new BlockPos. Radius comes from the working field
        // rather than the text box, while message and potion are read straight from their text
        // fields.
        ProtoblockMod.NETWORK.sendToServer(new CUpdateProtoBlockPacket(new BlockPos(protoBlockEntity.func_174877_v()), this.enabled, radius, this.gamemode, this.messageEdit.func_146179_b(),
                this.blockItems, this.environementalDamages,
                this.teleportation, this.flight, this.redstoneControl,
                this.potionEdit.func_146179_b()));
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        // Draws the background first and calls super last, so what super draws goes over the
        // labels and text fields. The "Potion effect " hint is drawn only while the potion field
        // is empty, inside that field's area, acting as placeholder text.
        this.func_230446_a_(matrixStack);
        this.func_238472_a_(matrixStack, this.field_230712_o_, new StringTextComponent("Protoblock Settings"), this.field_230708_k_ / 2, 20, 16777215);
        this.func_238475_b_(matrixStack, this.field_230712_o_, new StringTextComponent("Radius"), this.field_230708_k_ / 2 - 50, 60, 10526880);
        this.func_238475_b_(matrixStack, this.field_230712_o_, new StringTextComponent("Message"), this.field_230708_k_ / 2 - 150, 125, 10526880);

        this.radiusEdit.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        this.messageEdit.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        this.potionEdit.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        if(this.potionEdit.func_146179_b().isEmpty())
            this.func_238475_b_(matrixStack, this.field_230712_o_, new StringTextComponent("Potion effect "), this.field_230708_k_ / 2 + 8, 231, 10526880);

        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }
}

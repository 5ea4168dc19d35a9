// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public class Screen {
    public Minecraft field_230706_i_;
    protected FontRenderer field_230712_o_;
    public int field_230708_k_, field_230709_l_;
    protected final List<Widget> field_230710_m_ = new ArrayList<>();
    protected final List<Widget> field_230705_e_ = new ArrayList<>();

    /**
     * The title is dropped here, unlike the game's Screen, which keeps it.
     */
    protected Screen(ITextComponent title) {}

    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        field_230706_i_ = minecraft;
        field_230712_o_ = minecraft.field_71466_p;
        field_230708_k_ = width;
        field_230709_l_ = height;
        field_230710_m_.clear();
        field_230705_e_.clear();
        func_231160_c_();
    }

    protected void func_231160_c_() {}

    public void func_231152_a_(Minecraft minecraft, int width, int height) { func_231158_b_(minecraft, width, height); }

    public void func_231023_e_() {}

    protected <T extends Widget> T func_230480_a_(T button) {
        field_230710_m_.add(button);
        field_230705_e_.add(button);
        return button;
    }

    public List<Widget> func_231039_at__() { return field_230705_e_; }

    /** onClose: called when the screen is replaced or closed. */
    public void func_231164_f_() {}

    public void func_231175_as__() { field_230706_i_.func_147108_a(null); }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        for (Widget button : field_230710_m_) button.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }

    /**
     * Draws nothing here, unlike the game, which draws the screen background.
     */
    public void func_230446_a_(MatrixStack matrixStack) {}

    /**
     * Draws the text starting at x, unlike the game, which centres it on x.
     */
    public void func_238472_a_(MatrixStack matrixStack, FontRenderer font, ITextComponent text, int x, int y, int colour) {
        font.draw(text.getString(), x, y, colour);
    }

    public void func_238475_b_(MatrixStack matrixStack, FontRenderer font, ITextComponent text, int x, int y, int colour) {
        font.draw(text.getString(), x, y, colour);
    }
}

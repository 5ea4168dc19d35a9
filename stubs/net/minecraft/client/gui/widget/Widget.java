// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class Widget {
    public boolean field_230693_o_ = true;
    protected final int x, y;
    private ITextComponent message;

    /**
     * Width and height are dropped here, unlike the game's widget, which keeps them.
     */
    public Widget(int x, int y, int width, int height, ITextComponent message) {
        this.x = x;
        this.y = y;
        this.message = message;
    }

    public ITextComponent func_230458_i_() { return message; }

    public void func_238482_a_(ITextComponent message) { this.message = message; }

    protected IFormattableTextComponent func_230442_c_() { return new StringTextComponent(message.getString()); }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        Minecraft.func_71410_x().field_71466_p.draw(message.getString(), x, y, field_230693_o_ ? 16777215 : 10526880);
    }
}

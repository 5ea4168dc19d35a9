// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;

public class TextFieldWidget extends Widget {
    private final FontRenderer font;
    private String text = "";
    private int maxLength = 32;
    private int textColor = 14737632;
    private Predicate<String> validator = text -> true;
    private Consumer<String> responder;

    public TextFieldWidget(FontRenderer font, int x, int y, int width, int height, ITextComponent title) {
        super(x, y, width, height, title);
        this.font = font;
    }

    public String func_146179_b() { return text; }

    public void func_146180_a(String text) {
        if (!validator.test(text)) return;
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (responder != null) responder.accept(this.text);
    }

    /**
     * Text already longer than the new limit is kept here, unlike the game, which cuts it to the
     * limit.
     */
    public void func_146203_f(int maxLength) { this.maxLength = maxLength; }

    public void func_212954_a(Consumer<String> responder) { this.responder = responder; }

    public void func_200675_a(Predicate<String> validator) { this.validator = validator; }

    public void func_146193_g(int color) { textColor = color; }

    public void func_146178_a() {}

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        font.draw(text, x, y, textColor);
    }
}

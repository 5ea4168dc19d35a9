package fr.fenvato.protoblock.screen;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.util.text.ITextComponent;

/**
 * Text field that accepts integer text as it is typed: digits with an optional leading minus.
 */
public class IntegerTextField extends TextFieldWidget {

    public IntegerTextField(FontRenderer font, int x, int y, int width, int height, ITextComponent title) {
        super(font, x, y, width, height, title);
        // A lone "-" passes, so a negative number can be typed; the screen resets it when it stays alone.
        this.func_200675_a(text -> text.matches("-?[0-9]*"));
    }
}

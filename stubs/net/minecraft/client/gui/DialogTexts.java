// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.client.gui;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class DialogTexts {
    public static final ITextComponent field_240632_c_ = new TranslationTextComponent("gui.done");
    public static final ITextComponent field_240633_d_ = new TranslationTextComponent("gui.cancel");
}

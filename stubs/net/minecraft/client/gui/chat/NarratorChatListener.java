// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.client.gui.chat;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class NarratorChatListener {
    public static final ITextComponent field_216868_a = new StringTextComponent("");
}

// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.util.text;

/** No language files here: the key is the text. */
public class TranslationTextComponent extends StringTextComponent {
    public TranslationTextComponent(String key) { super(key); }
}

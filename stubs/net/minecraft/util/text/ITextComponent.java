// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.util.text;

public interface ITextComponent {
    String getString();
}

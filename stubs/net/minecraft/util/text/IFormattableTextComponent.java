// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.util.text;

public interface IFormattableTextComponent extends ITextComponent {
    IFormattableTextComponent func_230529_a_(ITextComponent sibling);
}

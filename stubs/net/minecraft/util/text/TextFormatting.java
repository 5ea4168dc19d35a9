// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.util.text;

public enum TextFormatting {
    RED;

    public String toString() { return "\u00a7c"; }
}

// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.util.math.shapes;

public interface ISelectionContext {}

// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.world;

public interface IBlockReader {}

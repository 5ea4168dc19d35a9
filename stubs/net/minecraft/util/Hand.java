// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.util;

public enum Hand { MAIN_HAND, OFF_HAND }

// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraftforge.fml.network;

public enum NetworkDirection { PLAY_TO_SERVER, PLAY_TO_CLIENT }

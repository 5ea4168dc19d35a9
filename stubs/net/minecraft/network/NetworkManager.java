// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.network;

public class NetworkManager {}

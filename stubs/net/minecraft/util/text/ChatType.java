// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.util.text;

public enum ChatType { CHAT, SYSTEM, GAME_INFO }

// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.util;

public class SoundEvent {
    public final String name;

    public SoundEvent(String name) { this.name = name; }
}

// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.potion;

public class Effect {
    private final String name;

    public Effect(String name) { this.name = name; }

    public String toString() { return name; }
}

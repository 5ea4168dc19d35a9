// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.client;

public class KeyboardListener {
    private boolean repeatEvents;

    public void func_197967_a(boolean repeatEvents) { this.repeatEvents = repeatEvents; }
}

// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.client;

public class KeyboardListener {
    /** There are no keys to repeat here. */
    public void func_197967_a(boolean repeatEvents) {}
}

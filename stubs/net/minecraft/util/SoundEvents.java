// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_206938_K = new SoundEvent("block.beacon.activate");
    public static final SoundEvent field_206940_M = new SoundEvent("block.beacon.deactivate");
}

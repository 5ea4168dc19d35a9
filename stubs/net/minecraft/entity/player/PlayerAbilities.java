// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.entity.player;

public class PlayerAbilities {
    public boolean field_75100_b;
    public boolean field_75101_c;
}

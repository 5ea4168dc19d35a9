// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.tileentity;

public interface ITickableTileEntity {
    void func_73660_a();
}

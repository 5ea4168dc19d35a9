// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.network.play.server;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;

public class SUpdateTileEntityPacket {
    private final BlockPos pos;
    private final CompoundNBT nbt;

    /**
     * The type number is dropped here, unlike the game's packet, which keeps it.
     */
    public SUpdateTileEntityPacket(BlockPos pos, int type, CompoundNBT nbt) {
        this.pos = pos;
        this.nbt = nbt;
    }

    public BlockPos func_179823_a() { return pos; }

    public CompoundNBT func_148857_g() { return nbt; }
}

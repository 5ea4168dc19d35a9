// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity {
    public static final AxisAlignedBB INFINITE_EXTENT_AABB = new AxisAlignedBB(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY,
            Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);
    private final TileEntityType<?> type;
    protected World field_145850_b;
    protected BlockPos field_174879_c;

    public TileEntity(TileEntityType<?> type) { this.type = type; }

    public TileEntityType<?> func_200662_C() { return type; }

    /** Called by the world that holds this tile entity. */
    public void func_226984_a_(World world, BlockPos pos) {
        field_145850_b = world;
        field_174879_c = pos;
    }

    public BlockPos func_174877_v() { return field_174879_c; }

    public void func_174878_a(BlockPos pos) { field_174879_c = pos; }

    /**
     * Does nothing here, unlike the game, which marks the chunk as changed.
     */
    public void func_70296_d() {}

    /**
     * Does nothing here, unlike the game, which flags the tile entity as removed.
     */
    public void func_145843_s() {}

    /**
     * Writes only the position, unlike the game, which also writes the type id.
     */
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        return compound;
    }

    public void func_230337_a_(BlockState state, CompoundNBT compound) {
        field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
    }

    public SUpdateTileEntityPacket func_189518_D_() { return null; }

    public CompoundNBT func_189517_E_() { return func_189515_b(new CompoundNBT()); }

    public void onDataPacket(NetworkManager network, SUpdateTileEntityPacket packet) {}

    public boolean func_183000_F() { return false; }

    public double func_145833_n() { return 4096.0D; }

    public AxisAlignedBB getRenderBoundingBox() {
        BlockPos pos = field_174879_c;
        return new AxisAlignedBB(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
    }
}

// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.util.math.shapes;

import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShape {
    public final AxisAlignedBB box;

    public VoxelShape(AxisAlignedBB box) { this.box = box; }
}

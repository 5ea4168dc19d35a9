// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class Entity {
    public World field_70170_p;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;

    public Entity(World world) { field_70170_p = world; }

    /**
     * Keeps only coordinates; the game also moves the bounding box.
     */
    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos func_233580_cy_() { return new BlockPos(x, y, z); }

    public UUID func_110124_au() { return uuid; }

    public void func_145747_a(ITextComponent message, UUID sender) {}
}

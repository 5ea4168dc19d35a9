// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.tileentity;

import java.util.function.Supplier;

import net.minecraft.block.Block;

/** Only identifies a kind of tile entity: the block creates its own. */
public class TileEntityType<T extends TileEntity> {
    private TileEntityType() {}

    public static final class Builder<T extends TileEntity> {
        private Builder() {}

        public static <T extends TileEntity> Builder<T> func_223042_a(Supplier<? extends T> factory, Block... blocks) { return new Builder<>(); }

        /** The data fixer type is not used here. */
        public TileEntityType<T> func_206865_a(Object dataFixerType) { return new TileEntityType<>(); }
    }
}

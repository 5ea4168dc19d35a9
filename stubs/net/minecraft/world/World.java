// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

/** A client world when remote; ServerWorld is the server's. */
public class World implements IBlockReader {
    public final boolean field_72995_K;
    protected final Map<BlockPos, BlockState> states = new LinkedHashMap<>();
    protected final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<>();
    private final List<PlayerEntity> players = new ArrayList<>();
    /** Each sound played, as "name at (x, y, z)". */
    public final List<String> sounds = new ArrayList<>();

    public World(boolean isRemote) { field_72995_K = isRemote; }

    public boolean func_201670_d() { return field_72995_K; }

    /**
     * This stub always stores the state and returns true, even where the host world refuses the
     * change or finds the state unchanged.
     */
    public boolean func_175656_a(BlockPos pos, BlockState state) {
        states.put(pos, state);
        if (state.func_177230_c().hasTileEntity(state)) {
            func_175690_a(pos, state.func_177230_c().createTileEntity(state, this));
        }
        notifyNeighbors(pos, state.func_177230_c());
        return true;
    }

    /**
     * The entry is removed outright, so the position reads back as the default state; the host
     * instead sets the block of the fluid left at that position.
     */
    public boolean func_217377_a(BlockPos pos, boolean isMoving) {
        Block block = func_180495_p(pos).func_177230_c();
        states.remove(pos);
        TileEntity tileEntity = tileEntities.remove(pos);
        if (tileEntity != null) tileEntity.func_145843_s();
        notifyNeighbors(pos, block);
        return true;
    }

    private void notifyNeighbors(BlockPos pos, Block block) {
        for (BlockPos neighbor : neighbors(pos)) {
            BlockState state = func_180495_p(neighbor);
            state.func_177230_c().func_220069_a(state, this, neighbor, block, pos, false);
        }
    }

    private static List<BlockPos> neighbors(BlockPos pos) {
        int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
        return Arrays.asList(new BlockPos(x - 1, y, z), new BlockPos(x + 1, y, z), new BlockPos(x, y - 1, z),
                new BlockPos(x, y + 1, z), new BlockPos(x, y, z - 1), new BlockPos(x, y, z + 1));
    }

    public BlockState func_180495_p(BlockPos pos) { return states.getOrDefault(pos, Blocks.field_150350_a.func_176223_P()); }

    public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos); }

    public void func_175690_a(BlockPos pos, TileEntity tileEntity) {
        tileEntity.func_226984_a_(this, pos);
        tileEntities.put(pos, tileEntity);
    }

    public boolean func_175640_z(BlockPos pos) {
        for (BlockPos neighbor : neighbors(pos)) {
            if (func_180495_p(neighbor).func_177230_c() == Blocks.field_150451_bX) return true;
        }
        return false;
    }

    public List<PlayerEntity> func_217369_A() { return players; }

    /**
     * The sound is recorded by name and position instead of being played, and player, category,
     * volume and pitch are ignored.
     */
    public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        sounds.add(sound.name + " at " + pos);
    }

    /** A client world schedules nothing. */
    public ITickList<Block> func_205220_G_() { return (pos, block, delay) -> {}; }

    /** A client world sends nothing. */
    public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
}

// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ITickList;
import net.minecraft.world.World;

public class ServerWorld extends World {
    private final Map<BlockPos, Long> scheduledTicks = new LinkedHashMap<>();
    private final Random random = new Random();
    private long time;

    public ServerWorld() { super(false); }

    /**
     * One pending tick is kept per position, whatever the block, and a later request for that
     * position is dropped while it waits; the host tells entries apart by position and block.
     */
    public ITickList<Block> func_205220_G_() { return (pos, block, delay) -> scheduledTicks.putIfAbsent(pos, time + delay); }

    /** One game tick: the scheduled block ticks that are due, then each ticking tile entity. */
    public void func_72835_b(BooleanSupplier hasTimeLeft) {
        time++;
        for (BlockPos pos : new ArrayList<>(scheduledTicks.keySet())) {
            if (scheduledTicks.get(pos) <= time) {
                scheduledTicks.remove(pos);
                BlockState state = func_180495_p(pos);
                state.func_177230_c().func_225534_a_(state, this, pos, random);
            }
        }
        for (TileEntity tileEntity : new ArrayList<>(tileEntities.values())) {
            if (tileEntity instanceof ITickableTileEntity) ((ITickableTileEntity) tileEntity).func_73660_a();
        }
    }

    /**
     * The tile entity's update packet goes straight to every server player in the world, and the
     * states and flags are ignored; the host sends changes only to players tracking the chunk.
     */
    public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        TileEntity tileEntity = func_175625_s(pos);
        SUpdateTileEntityPacket packet = tileEntity == null ? null : tileEntity.func_189518_D_();
        if (packet == null) return;
        for (PlayerEntity player : func_217369_A()) {
            if (player instanceof ServerPlayerEntity) ((ServerPlayerEntity) player).field_71135_a.func_147359_a(packet);
        }
    }
}

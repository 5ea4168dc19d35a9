/*
 * Defines the protoblock itself: a block with a tile entity that holds its settings and a 16 by 24
 * by 16 collision shape. Using the block opens the settings screen on the client, while the server
 * sends that tile entity's update packet to the player. A neighbour change compares the stored
 * enabled flag with the world's check for the position: enabling happens at once, while disabling
 * is put off through a scheduled tick four ticks later and is cancelled if the check turns true
 * again. Both changes go through setEnabled, which acts only when the tile entity has redstone
 * control on.
 */
package fr.fenvato.protoblock.blocks;

import fr.fenvato.protoblock.screen.ProtoBlockScreen;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.ContainerBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.util.Constants;

public class ProtoBlock extends ContainerBlock{

    /**
     * Block units run 0 to 16, so 24 makes the shape one and a half blocks tall.
     */
    protected static final VoxelShape BOTTOM_AABB = Block.func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 24.0D, 16.0D);

    public ProtoBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    /**
     * Storing persistent data
     */
    public boolean hasTileEntity(BlockState state) {
        return true;
    }



    public BlockRenderType func_149645_b(BlockState state) {
        return BlockRenderType.MODEL;
    }

    /**
     * Invoked when the block is clicked
     */
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand,
                                             BlockRayTraceResult hit) {
        TileEntity tileEntity = world.func_175625_s(pos);
        // Returns PASS for any other tile entity or when the player fails the func_195070_dx
        // check.
        if (!(tileEntity instanceof ProtoBlockEntity) || !player.func_195070_dx()) {
            return ActionResultType.PASS;
        } else {
            ProtoBlockEntity protoBlockEntity = (ProtoBlockEntity) tileEntity;
            if(world.field_72995_K){
                handleClient(protoBlockEntity);
            }else {
                // The server sends the tile entity's update packet so the client screen shows its
                // current settings.
                handleServer(protoBlockEntity, (ServerPlayerEntity) player);
            }
            // The result differs between client and server, chosen by the same side flag.
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }
    }

	@OnlyIn(Dist.CLIENT)
    public void handleClient(ProtoBlockEntity protoBlockEntity) {
	    Minecraft.func_71410_x().func_147108_a(new ProtoBlockScreen(protoBlockEntity));
    }

    public void handleServer(ProtoBlockEntity protoBlockEntity, ServerPlayerEntity player) {
	    SUpdateTileEntityPacket updatePacket = protoBlockEntity.func_189518_D_();
	    if (updatePacket != null) {
		    player.field_71135_a.func_147359_a(updatePacket);
	    }
    }

    /**
     * Redstone handler
     */
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos,
                                boolean isMoving) {
        if (!world.field_72995_K) {
            boolean enabled = this.isEnabled(world, pos);
            // Nothing happens while the stored flag already matches the world's check for this
            // position.
            if (enabled != world.func_175640_z(pos)) {
                if (enabled) {
                    // Disabling is deferred by 4 ticks; the scheduled tick checks both conditions
                    // again before acting.
                    world.func_205220_G_().func_205360_a(pos, this, 4);
                } else {
                    // Enabling takes effect immediately, though setEnabled may still ignore it.
                    this.setEnabled(world, pos, true);
                }
            }
        }
    }
    public void func_225534_a_(BlockState state, ServerWorld serverWorld, BlockPos pos, Random random) {
        // A signal that returns within the delay leaves the block enabled.
        if (this.isEnabled(serverWorld, pos) && !serverWorld.func_175640_z(pos)) {
            if (!serverWorld.field_72995_K) {
                this.setEnabled(serverWorld, pos, false);
            }
        }
    }

    public boolean isEnabled(World world, BlockPos pos) {
        return getProtoEntity(world, pos).isEnabled();
    }

    public void setEnabled(World world, BlockPos pos, boolean enabled) {
        ProtoBlockEntity protoBlockEntity = getProtoEntity(world, pos);
        // Without redstone control the flag is left unchanged, so the neighbour and tick handlers
        // have no effect.
        if(protoBlockEntity.isRedstoneControl()){
            protoBlockEntity.setEnabled(enabled);
            BlockState blockstate = world.func_180495_p(protoBlockEntity.func_174877_v());
            // The tile entity is marked changed so it is saved, then a block update with neighbour
            // notification is sent using the unchanged block state.
            protoBlockEntity.func_70296_d();
            world.func_184138_a(protoBlockEntity.func_174877_v(), blockstate, blockstate, Constants.BlockFlags.BLOCK_UPDATE | Constants.BlockFlags.NOTIFY_NEIGHBORS);
        }
    }

    public ProtoBlockEntity getProtoEntity(World world, BlockPos pos){
        TileEntity tileEntity = world.func_175625_s(pos);
        if(tileEntity instanceof ProtoBlockEntity){
            return (ProtoBlockEntity) tileEntity;
        }
        // Returns null for any other tile entity or none at all.
        return null;
    }

    /**
     * Creates the tile entity
     */
    @Nullable
    @Override
    public TileEntity func_196283_a_(IBlockReader worldIn) {
        return new ProtoBlockEntity();
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // The same shape is used at every position and in every context.
        return BOTTOM_AABB;
    }



}

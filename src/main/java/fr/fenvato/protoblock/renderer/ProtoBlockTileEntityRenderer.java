/*
 * When a protoblock entity is enabled, draws a white box around its area in coordinates relative
 * to the block; when it is disabled, draws nothing. The box extends the same half-radius that the
 * area check uses.
 */
package fr.fenvato.protoblock.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import fr.fenvato.protoblock.blocks.ProtoBlockEntity;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.util.math.AxisAlignedBB;

/**
 * Outlines the area of an enabled protoblock; a disabled one draws nothing.
 */
public class ProtoBlockTileEntityRenderer extends TileEntityRenderer<ProtoBlockEntity> {

    public ProtoBlockTileEntityRenderer(TileEntityRendererDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public void func_225616_a_(ProtoBlockEntity protoBlockEntity, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer,
                               int combinedLight, int combinedOverlay) {
        if (protoBlockEntity.isEnabled()) {
            // Half the radius on each side, as in calculateArea, relative to the block.
            int half = protoBlockEntity.getRadius() / 2;
            // Example: radius 10 gives half 5 and a box from (-5, 0, -5) to (6, 1, 6). The +1
            // takes in the far edge of the last block, and the box is one block high. An odd
            // radius rounds down, so 11 also gives 5.
            WorldRenderer.func_228430_a_(matrixStack, buffer.getBuffer(RenderType.func_228659_m_()),
                    new AxisAlignedBB(-half, 0, -half, half + 1, 1, half + 1), 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}

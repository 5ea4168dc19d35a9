// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.client.renderer.tileentity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.tileentity.TileEntity;

public abstract class TileEntityRenderer<T extends TileEntity> {
    /**
     * Drops the dispatcher, which the game's renderer keeps in a field.
     */
    public TileEntityRenderer(TileEntityRendererDispatcher dispatcher) {}

    public abstract void func_225616_a_(T tileEntity, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int light, int overlay);
}

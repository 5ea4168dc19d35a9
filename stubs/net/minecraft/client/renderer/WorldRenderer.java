// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.util.math.AxisAlignedBB;

public class WorldRenderer {
    /** Sends the box's two corners as vertices; no edges are drawn here. */
    public static void func_228430_a_(MatrixStack matrixStack, IVertexBuilder builder, AxisAlignedBB box, float red, float green, float blue, float alpha) {
        builder.func_225582_a_(box.minX, box.minY, box.minZ).func_227885_a_(red, green, blue, alpha).func_181675_d();
        builder.func_225582_a_(box.maxX, box.maxY, box.maxZ).func_227885_a_(red, green, blue, alpha).func_181675_d();
    }
}

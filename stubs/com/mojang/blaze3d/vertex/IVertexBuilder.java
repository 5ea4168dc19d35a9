// Host stand-in for Minecraft/Forge: only what the mod calls.
package com.mojang.blaze3d.vertex;

public interface IVertexBuilder {
    IVertexBuilder func_225582_a_(double x, double y, double z);

    IVertexBuilder func_227885_a_(float red, float green, float blue, float alpha);

    void func_181675_d();
}

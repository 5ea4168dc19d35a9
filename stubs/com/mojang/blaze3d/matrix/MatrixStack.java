// Host stand-in for Minecraft/Forge: only what the mod calls.
package com.mojang.blaze3d.matrix;

public class MatrixStack {}

// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}

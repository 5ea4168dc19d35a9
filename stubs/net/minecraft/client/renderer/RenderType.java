// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType LINES = new RenderType();

    public static RenderType func_228659_m_() { return LINES; }
}

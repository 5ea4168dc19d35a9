// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.block;

public class Blocks {
    public static final Block field_150350_a = new Block(new AbstractBlock.Properties());
    public static final Block field_150461_bJ = new Block(new AbstractBlock.Properties());
    public static final Block field_150451_bX = new Block(new AbstractBlock.Properties());
}

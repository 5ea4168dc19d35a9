// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.block;

/** Hardness, resistance and drops play no part here, so the properties hold nothing. */
public abstract class AbstractBlock {
    public AbstractBlock(Properties properties) {}

    public static class Properties {
        public static Properties func_200950_a(AbstractBlock block) { return new Properties(); }

        public Properties func_200948_a(float hardness, float resistance) { return this; }

        public Properties func_222380_e() { return this; }
    }
}

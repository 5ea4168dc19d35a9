// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.block;

public abstract class AbstractBlock {
    protected final Properties properties;

    public AbstractBlock(Properties properties) { this.properties = properties; }

    public static class Properties {
        float hardness, resistance;
        boolean noDrops;

        public static Properties func_200950_a(AbstractBlock block) {
            Properties copy = new Properties();
            copy.hardness = block.properties.hardness;
            copy.resistance = block.properties.resistance;
            copy.noDrops = block.properties.noDrops;
            return copy;
        }

        public Properties func_200948_a(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        public Properties func_222380_e() {
            noDrops = true;
            return this;
        }
    }
}

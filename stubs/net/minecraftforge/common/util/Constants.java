// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraftforge.common.util;

public class Constants {
    public static class BlockFlags {
        public static final int BLOCK_UPDATE = 1;
        public static final int NOTIFY_NEIGHBORS = 2;
    }
}

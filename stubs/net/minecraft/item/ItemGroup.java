// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.item;

public class ItemGroup {
    public static final ItemGroup field_78030_b = new ItemGroup();
}

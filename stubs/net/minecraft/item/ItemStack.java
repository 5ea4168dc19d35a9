// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;

public class ItemStack {
    private final Item item;
    private CompoundNBT tag;

    public ItemStack(Item item) { this.item = item; }

    public boolean func_77942_o() { return tag != null; }

    public CompoundNBT func_77978_p() { return tag; }

    public void func_77982_d(CompoundNBT tag) { this.tag = tag; }
}

// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundNBT {
    private final Map<String, Object> values = new HashMap<>();

    public boolean func_74764_b(String key) { return values.containsKey(key); }

    public void func_74757_a(String key, boolean value) { values.put(key, value); }

    /**
     * A key stored with another type makes these getters throw ClassCastException, unlike the
     * game, which returns the default.
     */
    public boolean func_74767_n(String key) { return (Boolean) values.getOrDefault(key, false); }

    public void func_74768_a(String key, int value) { values.put(key, value); }

    public int func_74762_e(String key) { return (Integer) values.getOrDefault(key, 0); }

    public void func_74778_a(String key, String value) { values.put(key, value); }

    public String func_74779_i(String key) { return (String) values.getOrDefault(key, ""); }

    public boolean equals(Object other) { return other instanceof CompoundNBT && ((CompoundNBT) other).values.equals(values); }

    public int hashCode() { return values.hashCode(); }
}

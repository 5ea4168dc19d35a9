// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public void register(ResourceLocation name, V value) { entries.put(name, value); }

    public V getValue(ResourceLocation name) { return entries.get(name); }
}

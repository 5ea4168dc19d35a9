// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.potion;

import java.util.Arrays;
import java.util.List;

public class Potion {
    private final List<EffectInstance> effects;

    Potion(EffectInstance... effects) { this.effects = Arrays.asList(effects); }

    /** Takes "name" or "minecraft:name"; EMPTY when unknown. */
    public static Potion func_185168_a(String name) {
        return Potions.BY_NAME.getOrDefault(name.replaceFirst("^minecraft:", ""), Potions.field_185229_a);
    }

    public List<EffectInstance> func_185170_a() { return effects; }
}

// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.potion;

import java.util.HashMap;
import java.util.Map;

public class Potions {
    static final Map<String, Potion> BY_NAME = new HashMap<>();
    public static final Potion field_185229_a = register("empty", null);

    static {
        register("swiftness", "speed");
        register("regeneration", "regeneration");
        register("night_vision", "night_vision");
        register("fire_resistance", "fire_resistance");
        register("invisibility", "invisibility");
    }

    private static Potion register(String name, String effect) {
        // Every effect lasts 3600 ticks here, though the game's regeneration potion lasts 900.
        Potion potion = effect == null ? new Potion() : new Potion(new EffectInstance(new Effect(effect), 3600, 0, false, true));
        BY_NAME.put(name, potion);
        return potion;
    }
}

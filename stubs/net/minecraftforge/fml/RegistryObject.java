// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraftforge.fml;

import java.util.Objects;

public class RegistryObject<T> {
    private final String name;
    private T value;

    public RegistryObject(String name) { this.name = name; }

    /** Set by the DeferredRegister when the entry is registered. */
    public void updateReference(T value) { this.value = value; }

    public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + name); }
}

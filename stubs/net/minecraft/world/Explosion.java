// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.world;

import net.minecraft.entity.Entity;

public class Explosion {
    private final Entity exploder;

    public Explosion(Entity exploder) { this.exploder = exploder; }

    public Entity getExploder() { return exploder; }
}

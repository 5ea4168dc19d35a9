// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraftforge.event.world;

import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Event;

public class ExplosionEvent extends Event {
    private final Explosion explosion;

    public ExplosionEvent(World world, Explosion explosion) {
        this.explosion = explosion;
    }

    public Explosion getExplosion() { return explosion; }
}

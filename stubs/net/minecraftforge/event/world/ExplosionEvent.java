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

    /** Posted before the explosion; cancelling it stops the explosion. */
    public static class Start extends ExplosionEvent {
        public Start(World world, Explosion explosion) { super(world, explosion); }
    }

    /** Posted once the explosion is under way; it can no longer be cancelled. */
    public static class Detonate extends ExplosionEvent {
        public Detonate(World world, Explosion explosion) { super(world, explosion); }

        @Override
        public void setCanceled(boolean canceled) { throw new UnsupportedOperationException("Detonate is not cancelable"); }
    }
}

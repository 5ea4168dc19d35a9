// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.eventbus.api.Event;

public class EntityTeleportEvent extends Event {
    private final Entity entity;
    /**
     * Fixed here; Forge's event lets listeners change the target.
     */
    private final Vector3d target;

    public EntityTeleportEvent(Entity entity, double x, double y, double z) {
        this.entity = entity;
        this.target = new Vector3d(x, y, z);
    }

    public Entity getEntity() { return entity; }

    public Vector3d getTarget() { return target; }
}

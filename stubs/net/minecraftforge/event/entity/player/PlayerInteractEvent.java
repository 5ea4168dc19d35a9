// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
    private final PlayerEntity player;
    private ActionResultType cancellationResult = ActionResultType.PASS;

    /**
     * The position is dropped here, while the host event keeps it and reports it through getPos.
     */
    private PlayerInteractEvent(PlayerEntity player, BlockPos pos) {
        this.player = player;
    }

    public Entity getEntity() { return player; }

    public ActionResultType getCancellationResult() { return cancellationResult; }

    public void setCancellationResult(ActionResultType result) { cancellationResult = result; }

    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(PlayerEntity player, BlockPos pos) { super(player, pos); }
    }

    public static class LeftClickBlock extends PlayerInteractEvent {
        public LeftClickBlock(PlayerEntity player, BlockPos pos) { super(player, pos); }
    }
}

// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    public final ServerPlayNetHandler field_71135_a = new ServerPlayNetHandler();

    public ServerPlayerEntity(ServerWorld world, String name, boolean operator) {
        super(world, operator);
    }

    public void func_241151_a_(ITextComponent message, ChatType type, UUID sender) { chat.add(message.getString()); }

    /** There is no client connection to send the abilities to. */
    public void func_71016_p() {}

    public ServerWorld func_71121_q() { return (ServerWorld) field_70170_p; }
}

// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraftforge.fml.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;

public class SimpleChannel {
    public final ResourceLocation name;
    /** The id each message class was registered under. */
    public final Map<Class<?>, Integer> ids = new HashMap<>();
    private final Map<Class<?>, Consumer<Object>> receivers = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
            BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        ids.put(type, index);
        receivers.put(type, message -> {
            PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
            encoder.accept(type.cast(message), buffer);
            NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.func_71410_x().field_71439_g);
            handler.accept(decoder.apply(buffer), () -> context);
        });
    }

    /** Encodes the message, decodes it and hands it to its handler with the client's player as sender. */
    public <MSG> void sendToServer(MSG message) { receivers.get(message.getClass()).accept(message); }
}

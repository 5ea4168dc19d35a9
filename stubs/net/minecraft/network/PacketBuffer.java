// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.util.math.BlockPos;

public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) { this.buf = buf; }

    public boolean readBoolean() { return buf.readBoolean(); }

    public int readInt() { return buf.readInt(); }

    public void writeBoolean(boolean value) { buf.writeBoolean(value); }

    public void writeInt(int value) { buf.writeInt(value); }

    /**
     * Writes three ints, unlike the game, which packs the position into one long.
     */
    public void func_179255_a(BlockPos pos) {
        buf.writeInt(pos.func_177958_n());
        buf.writeInt(pos.func_177956_o());
        buf.writeInt(pos.func_177952_p());
    }

    public BlockPos func_179259_c() { return new BlockPos(buf.readInt(), buf.readInt(), buf.readInt()); }

    /**
     * The length is a plain int here, not the game's VarInt.
     */
    public void func_180714_a(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }

    public String func_218666_n() {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}

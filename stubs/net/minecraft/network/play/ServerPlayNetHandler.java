// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.network.play;

import net.minecraft.client.Minecraft;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.TileEntity;

/** Delivers a packet straight to the client world of Minecraft. */
public class ServerPlayNetHandler {
    public void func_147359_a(SUpdateTileEntityPacket packet) {
        TileEntity tileEntity = Minecraft.func_71410_x().field_71441_e.func_175625_s(packet.func_179823_a());
        if (tileEntity != null) tileEntity.onDataPacket(null, packet);
    }
}

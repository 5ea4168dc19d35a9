/*
 * Carries a block position and the full set of ProtoBlockEntity settings across the network and
 * applies them where it is received. encode writes the fields in a fixed order and decode must
 * read them in exactly that order, so a field added to one has to be added at the same place in
 * the other. handle drops packets that have no sending player, then in queued work checks the
 * sender, applies the settings through the entity's setters so their limits hold, and signals a
 * block update.
 */
package fr.fenvato.protoblock.packet;

import fr.fenvato.protoblock.blocks.ProtoBlockEntity;

import java.util.function.Supplier;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.network.NetworkEvent;

public class CUpdateProtoBlockPacket
{

    private BlockPos pos;
    private boolean enabled;
    private int radius;
    private int gamemode;
    private String message;
    private boolean blockItems;
    private boolean environementalDamages;
    private boolean teleportation;
    private boolean flight;
    private boolean redstoneControl;
    private String potion;

    public CUpdateProtoBlockPacket() {}

    public CUpdateProtoBlockPacket(BlockPos pos, boolean enabled, int radius, int gamemode,  String message, boolean blockItems, boolean environementalDamages, boolean teleportation, boolean flight, boolean redstoneControl, String potion) {
        this.pos = pos;
        this.enabled = enabled;
        this.radius = radius;
        this.gamemode = gamemode;
        this.message = message;
        this.blockItems = blockItems;
        this.environementalDamages = environementalDamages;
        this.teleportation = teleportation;
        this.flight = flight;
        this.redstoneControl = redstoneControl;
        this.potion = potion;
    }

    public static CUpdateProtoBlockPacket decode(PacketBuffer packetBuffer) {
        // Reads in the order encode writes: position, enabled, radius, game mode, message, the
        // five flags from blockItems to redstoneControl, then the potion name.
        BlockPos pos = packetBuffer.func_179259_c();
        boolean enabled = packetBuffer.readBoolean();
        int radius = packetBuffer.readInt();
        int gamemode = packetBuffer.readInt();
        String message = packetBuffer.func_218666_n();
        boolean blockItems = packetBuffer.readBoolean();
        boolean environementalDamages = packetBuffer.readBoolean();
        boolean teleportation = packetBuffer.readBoolean();
        boolean flight = packetBuffer.readBoolean();
        boolean redstoneControl = packetBuffer.readBoolean();
        String potion = packetBuffer.func_218666_n();
        return new CUpdateProtoBlockPacket(pos, enabled, radius, gamemode, message, blockItems, environementalDamages, teleportation, flight, redstoneControl, potion);
    }

    public static void encode(CUpdateProtoBlockPacket packet, PacketBuffer packetBuffer) {
        packetBuffer.func_179255_a(packet.pos);
        packetBuffer.writeBoolean(packet.enabled);
        packetBuffer.writeInt(packet.radius);
        packetBuffer.writeInt(packet.gamemode);
        packetBuffer.func_180714_a(packet.message);
        packetBuffer.writeBoolean(packet.blockItems);
        packetBuffer.writeBoolean(packet.environementalDamages);
        packetBuffer.writeBoolean(packet.teleportation);
        packetBuffer.writeBoolean(packet.flight);
        packetBuffer.writeBoolean(packet.redstoneControl);
        packetBuffer.func_180714_a(packet.potion);
    }

    public static void handle(CUpdateProtoBlockPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ServerPlayerEntity player = ctx.get().getSender();
        // A packet without a sending player is dropped before any work is queued and before it is
        // marked handled.
        if(player == null)
        {
            return;
        }

        // The settings are applied on the server thread, not the network thread.
        ctx.get().enqueueWork(() -> {
            // A sender failing func_195070_dx gets the advMode.notAllowed message and nothing is
            // changed.
            if (!player.func_195070_dx())
            {
                player.func_145747_a(new TranslationTextComponent("advMode.notAllowed"), Util.field_240973_b_);
            } else {
                TileEntity tileEntity = player.field_70170_p.func_175625_s(packet.pos);
                // Anything other than a ProtoBlockEntity at the given position, including an empty
                // spot, is ignored without a reply.
                if (tileEntity instanceof ProtoBlockEntity) {
                    ProtoBlockEntity protoBlockEntity = (ProtoBlockEntity) tileEntity;

                    // With redstone control on, the packet's enabled flag is ignored and the block
                    // keeps its current state.
                    if (!packet.redstoneControl) protoBlockEntity.setEnabled(packet.enabled);

                    // setRadius runs after setEnabled, so a radius of 0 switches the block off
                    // even when the packet asked for it on; a radius of 300 is stored as 256.
                    protoBlockEntity.setRadius(packet.radius);
                    protoBlockEntity.setGamemode(packet.gamemode);
                    protoBlockEntity.setMessage(packet.message);
                    protoBlockEntity.setBlockItems(packet.blockItems);
                    protoBlockEntity.setEnvironementalDamages(packet.environementalDamages);
                    protoBlockEntity.setTeleportation(packet.teleportation);
                    protoBlockEntity.setFlight(packet.flight);
                    protoBlockEntity.setRedstoneControl(packet.redstoneControl);
                    // The player is passed so that an unknown potion name can be reported to them
                    // before it is cleared.
                    protoBlockEntity.setPotion(player, packet.potion);

                    BlockState blockState = player.field_70170_p.func_180495_p(tileEntity.func_174877_v());
                    // The state is read after the setters ran and passed as both old and new,
                    // since only the entity's settings changed, not the block.
                    tileEntity.func_70296_d();
                    player.func_71121_q().func_184138_a(tileEntity.func_174877_v(), blockState, blockState, Constants.BlockFlags.BLOCK_UPDATE | Constants.BlockFlags.NOTIFY_NEIGHBORS);

                    // Sent whenever a ProtoBlockEntity was found, even when setPotion has just
                    // reported a bad name.
                    player.func_145747_a(new StringTextComponent("Settings changed."), player.func_110124_au());
                }
            }
        });

        ctx.get().setPacketHandled(true);
    }
}

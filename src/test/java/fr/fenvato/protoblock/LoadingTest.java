/*
 * Checks what loading the mod registers under the protoblockmod namespace. It covers the block,
 * its block item and the item's group, the tile-entity type, the network channel with the update
 * packet, and the renderer bound to the protoblock entity.
 */
package fr.fenvato.protoblock;

import static org.junit.jupiter.api.Assertions.*;

import fr.fenvato.protoblock.blocks.ProtoBlock;
import fr.fenvato.protoblock.blocks.ProtoBlockEntity;
import fr.fenvato.protoblock.packet.CUpdateProtoBlockPacket;
import fr.fenvato.protoblock.renderer.ProtoBlockTileEntityRenderer;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemGroup;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadingTest extends HostTest {

    @Test
    void loadingRegistersBlockItemTileEntityChannelAndRenderer() {
        ResourceLocation name = new ResourceLocation("protoblockmod", "protoblock");
        assertTrue(ForgeRegistries.BLOCKS.getValue(name) instanceof ProtoBlock);
        BlockItem item = (BlockItem) ForgeRegistries.ITEMS.getValue(name);
        // The item wraps the very block instance from the registry.
        assertSame(ForgeRegistries.BLOCKS.getValue(name), item.func_179223_d());
        assertSame(ItemGroup.field_78030_b, item.func_77640_w());
        assertSame(ProtoblockMod.PROTOBLOCK_ENTITY.get(), ForgeRegistries.TILE_ENTITIES.getValue(name));
        assertEquals(new ResourceLocation("protoblockmod", "channel"), ProtoblockMod.NETWORK.name);
        // The update packet is the channel's first message type, so its id is 0.
        assertEquals(0, ProtoblockMod.NETWORK.ids.get(CUpdateProtoBlockPacket.class));
        ProtoBlockEntity entity = place(client, new BlockPos(0, 64, 0));
        // The renderer is looked up for a placed entity; the position does not matter.
        assertTrue(TileEntityRendererDispatcher.field_147556_a.func_147547_b(entity) instanceof ProtoBlockTileEntityRenderer);
    }
}

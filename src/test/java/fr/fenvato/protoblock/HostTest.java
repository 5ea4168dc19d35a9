package fr.fenvato.protoblock;

import fr.fenvato.protoblock.blocks.ProtoBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeEach;

/**
 * Plays the host for the tests: loads the mod once through the stand-in loader, then gives each test
 * fresh server and client worlds, set on Minecraft, with a creative operator in the server world.
 */
public abstract class HostTest {
    protected ServerWorld server;
    protected World client;
    protected ServerPlayerEntity player;
    protected final Minecraft minecraft = Minecraft.func_71410_x();

    @BeforeEach
    void host() throws Exception {
        ModLoader.load(ProtoblockMod.class);
        ProtoblockMod.PROTOBLOCKS_ENTITIES.clear();
        ProtoblockMod.PLAYERS_PROTOBLOCK.clear();
        server = new ServerWorld();
        client = new World(true);
        player = new ServerPlayerEntity(server, "operator", true);
        player.func_71033_a(GameType.CREATIVE);
        server.func_217369_A().add(player);
        minecraft.field_71441_e = client;
        minecraft.field_71439_g = player;
        minecraft.field_71462_r = null;
        minecraft.field_71466_p.drawn.clear();
    }

    protected ProtoBlockEntity place(World world, BlockPos pos) {
        world.func_175656_a(pos, ProtoblockMod.PROTOBLOCK.get().func_176223_P());
        return (ProtoBlockEntity) world.func_175625_s(pos);
    }
}

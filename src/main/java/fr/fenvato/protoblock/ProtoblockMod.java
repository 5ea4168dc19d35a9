/*
 * Registers the protoblock, its block item and tile entity type, and a client-to-server packet
 * channel, then enforces protoblock areas through Forge event handlers. Active protoblocks are
 * kept in a shared static list that the teleport and explosion handlers scan, each entry answering
 * whether a position lies in its radius and which actions it allows. A second static map ties a
 * player to one protoblock and drives the click handlers. The join, update and leave helpers apply
 * that protoblock's message, game mode, potion effects and flight rules to a player, and
 * checkProtoblocks prunes disabled entries from the list.
 */
package fr.fenvato.protoblock;

import com.google.common.collect.Maps;

import fr.fenvato.protoblock.blocks.ProtoBlock;
import fr.fenvato.protoblock.blocks.ProtoBlockEntity;
import fr.fenvato.protoblock.packet.CUpdateProtoBlockPacket;
import fr.fenvato.protoblock.renderer.ProtoBlockTileEntityRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Potion;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EntityTeleportEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("protoblockmod")
public class ProtoblockMod
{
	/**
	 * Every protoblock scanned by the teleport and explosion handlers; entries leave only through
	 * checkProtoblocks, once disabled.
	 */
	public static final List<ProtoBlockEntity> PROTOBLOCKS_ENTITIES = new ArrayList<>();
	/**
	 * Keyed by player entity; the click handlers only act for players present here, using the
	 * protoblock mapped to them.
	 */
	public static final Map<PlayerEntity, ProtoBlockEntity> PLAYERS_PROTOBLOCK = Maps.newHashMap();
    // Directly reference a log4j logger.

    private static final Logger LOGGER = LogManager.getLogger();
    //Registry Helpers
    public static final DeferredRegister<Block> 			BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "protoblockmod");
    public static final DeferredRegister<Item> 				ITEMS  = DeferredRegister.create(ForgeRegistries.ITEMS, "protoblockmod");

    /**
     * Registered through the two-argument register helper, so a block item of the same name is
     * created too.
     */
    public static final RegistryObject<Block> PROTOBLOCK = register("protoblock", () -> new ProtoBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_150461_bJ).func_200948_a(-1.0F, 3600000.0F).func_222380_e()));

    public static final DeferredRegister<TileEntityType<?>> TILE_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "protoblockmod");
    /**
     * Binds the tile entity type to the PROTOBLOCK registry object, which is resolved only when
     * the type supplier runs.
     */
    public static final RegistryObject<TileEntityType<ProtoBlockEntity>> PROTOBLOCK_ENTITY = register("protoblock", ProtoBlockEntity::new, PROTOBLOCK);

    public static final String PROTOCOL_VERSION = "1";
    /**
     * Both sides must report exactly "1", since the client and server acceptance checks are
     * PROTOCOL_VERSION::equals.
     */
    public static final SimpleChannel NETWORK = NetworkRegistry.newSimpleChannel(
		    new ResourceLocation("protoblockmod", "channel"),
		    () -> PROTOCOL_VERSION,
		    PROTOCOL_VERSION::equals,
		    PROTOCOL_VERSION::equals
    );

    public ProtoblockMod()
    {
        // Attaches the three deferred registers to the mod bus so their entries are created during
        // registry events.
        register(FMLJavaModLoadingContext.get().getModEventBus());
        // Register the setup method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::clientSetup);
        // Register ourselves for server and other game events we are interested in
        MinecraftForge.EVENT_BUS.register(this);
    }

    public static void register(IEventBus eventBus){
        ITEMS.register(eventBus);
        BLOCKS.register(eventBus);
        TILE_ENTITY_TYPES.register(eventBus);
    }

    @SubscribeEvent
    public void onTeleport(EntityTeleportEvent event){
        // Non-player teleports are never cancelled.
        if(event.getEntity() instanceof PlayerEntity){
            for(ProtoBlockEntity protoBlockEntity : PROTOBLOCKS_ENTITIES){
                // The target coordinates are truncated into a BlockPos, so a target of (10.7,
                // 64.0, -3.2) is tested as (10, 64, -4).
                if(protoBlockEntity.isInRadius(new BlockPos(event.getTarget().field_72450_a, event.getTarget().field_72448_b, event.getTarget().field_72449_c))){
	                // The loop continues after cancelling, so a player standing in several
	                // matching areas gets one message per area.
	                if(protoBlockEntity.isEnabled() && !protoBlockEntity.isTeleportation()){
		                event.setCanceled(true);
		                event.getEntity().func_145747_a(new StringTextComponent("Teleportation canceled due to protoblock"), event.getEntity().func_110124_au());
	                }
                }
            }
        }
    }

    @SubscribeEvent
    public void onExplosion(ExplosionEvent.Start event){
	    // Explosions without a source entity (e.g. beds) have no position to check
	    if (event.getExplosion().getExploder() == null) {
		    // The area test below needs the exploding entity's position.
		    return;
	    }
	    for(ProtoBlockEntity protoBlockEntity : PROTOBLOCKS_ENTITIES) {
		    if (protoBlockEntity.isInRadius(event.getExplosion().getExploder().func_233580_cy_())){
			    if(protoBlockEntity.isEnabled() && !protoBlockEntity.isEnvironementalDamages()){
				    // Any single enabled protoblock that forbids environmental damage around the
				    // exploder is enough to stop the explosion.
				    event.setCanceled(true);
			    }
		    }
	    }
    }

    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event){
        if(event.getEntity() instanceof PlayerEntity){
            PlayerEntity player = (PlayerEntity) event.getEntity();
            // Only acts on the server side and only for players mapped to a protoblock.
            if(PLAYERS_PROTOBLOCK.containsKey(player) && !player.field_70170_p.field_72995_K){
                ProtoBlockEntity protoBlockEntity = PLAYERS_PROTOBLOCK.get(player);
                if(protoBlockEntity.isEnabled() && protoBlockEntity.isBlockItems()) {
                    // Items with no tag at all are skipped before the tag is read.
                    if (player.func_184614_ca().func_77942_o()) {
                        CompoundNBT tag = player.func_184614_ca().func_77978_p();
                        // Only the presence of the "protoblock-denied" key matters, not its value;
                        // the cast to ServerPlayerEntity below relies on the earlier server-side
                        // check.
                        if (tag.func_74764_b("protoblock-denied")) {
                            event.setCancellationResult(ActionResultType.FAIL);
                            event.setCanceled(true);
                            ((ServerPlayerEntity) player).func_241151_a_(new StringTextComponent("Item disabled due to a protoblock"), ChatType.GAME_INFO, player.func_110124_au());
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event){
	    if(event.getEntity() instanceof PlayerEntity){
		    PlayerEntity player = (PlayerEntity) event.getEntity();
            // Same rule as the right-click handler: server side only, players mapped to a
            // protoblock.
            if(PLAYERS_PROTOBLOCK.containsKey(player) && !player.field_70170_p.field_72995_K){
	            ProtoBlockEntity protoBlockEntity = PLAYERS_PROTOBLOCK.get(player);
	            if(protoBlockEntity.isEnabled() && protoBlockEntity.isBlockItems()) {
		            if (player.func_184614_ca().func_77942_o()) {
			            CompoundNBT tag = player.func_184614_ca().func_77978_p();
			            // An item carrying the "protoblock-denied" key is blocked for left clicks
			            // as well, with the same message.
			            if (tag.func_74764_b("protoblock-denied")) {
                            event.setCancellationResult(ActionResultType.FAIL);
				            event.setCanceled(true);
				            ((ServerPlayerEntity) player).func_241151_a_(new StringTextComponent("Item disabled due to a protoblock"), ChatType.GAME_INFO, player.func_110124_au());
			            }
		            }
	            }
            }
	    }
    }

	public static void onJoinProtoBlockArea(PlayerEntity player, ProtoBlockEntity protoBlockEntity) {
		// An empty message sends nothing.
		if(!protoBlockEntity.getMessage().isEmpty()) {
			player.func_145747_a(new StringTextComponent(protoBlockEntity.getMessage()), player.func_110124_au());
		}
		// The protoblock's stored game mode number is converted through GameType before being
		// applied.
		player.func_71033_a(GameType.func_77146_a(protoBlockEntity.getGamemode()));
	}

	public static void onLeaveProtoBlockArea(PlayerEntity player, ProtoBlockEntity protoBlockEntity) {
		// Sets again the flag that updatePlayerInArea clears while flight is forbidden, then
		// pushes the change to server players.
		if (!protoBlockEntity.isFlight()) {
			player.field_71075_bZ.field_75101_c = true;
			if(player instanceof ServerPlayerEntity){
				((ServerPlayerEntity)player).func_71016_p();
			}
		}
		// Leaving any area always returns the player to survival, whatever mode they had before
		// joining.
		player.func_71033_a(GameType.SURVIVAL);
	}

	public static void updatePlayerInArea(PlayerEntity player, ProtoBlockEntity protoBlockEntity){
		// Each effect of the configured potion is reapplied for 40 ticks at amplifier 1 without
		// ambient flag or particles, so effects only persist while this keeps being called.
		for (EffectInstance effectInstance : Potion.func_185168_a(protoBlockEntity.getPotion()).func_185170_a()) {
			player.func_195064_c(new EffectInstance(effectInstance.func_188419_a(), 40, 1, false, false));
		}
		boolean changed = false;
		// When flight is forbidden both ability flags are cleared and a sync is sent on every
		// call, even if they were already false.
		if(!protoBlockEntity.isFlight()){
			player.field_71075_bZ.field_75100_b = false;
			player.field_71075_bZ.field_75101_c = false;
			changed = true;
		}else{
			// With flight allowed, the flag is restored only when it is off and the player passes
			// the func_184812_l_ check.
			if(!player.field_71075_bZ.field_75101_c && player.func_184812_l_()){
				player.field_71075_bZ.field_75101_c = true;
				changed = true;
			}
		}
		// Abilities are sent only to server players and only when a flag was written.
		if(player instanceof ServerPlayerEntity && changed){
			((ServerPlayerEntity)player).func_71016_p();
		}
	}

    private void setup(final FMLCommonSetupEvent event)
    {
    	// Message id 0 carries CUpdateProtoBlockPacket, accepted only in the client-to-server
    	// direction.
    	NETWORK.registerMessage(
    			0,
			    CUpdateProtoBlockPacket.class,
			    CUpdateProtoBlockPacket::encode,
			    CUpdateProtoBlockPacket::decode,
			    CUpdateProtoBlockPacket::handle,
			    Optional.of(NetworkDirection.PLAY_TO_SERVER));

    }

	private void clientSetup(final FMLClientSetupEvent event)
    {
        // Client-only step; PROTOBLOCK_ENTITY.get() needs registration to have finished.
        ClientRegistry.bindTileEntityRenderer(PROTOBLOCK_ENTITY.get(), ProtoBlockTileEntityRenderer::new);
    }

    //Helpers
    private static <T extends Block> RegistryObject<T> registerNoItem(String name, Supplier<T> block){
        // Registers the block alone, with no item.
        return BLOCKS.register(name, block);
    }

    private static <T extends Block> RegistryObject<T> register(String name, Supplier<T> block){
        RegistryObject<T> ret = registerNoItem(name, block);
        // The item supplier calls ret.get() lazily, so it needs the block to be registered before
        // items are created.
        ITEMS.register(name, () -> new BlockItem(ret.get(), new Item.Properties().func_200916_a(ItemGroup.field_78030_b)));
        return ret;
    }

    private static <T extends TileEntity> RegistryObject<TileEntityType<T>> register(String name, Supplier<T> factory, RegistryObject<? extends Block> block) {
        // The block is resolved only when the type is built, and null is passed as the builder's
        // data type.
        return TILE_ENTITY_TYPES.register(name, () -> TileEntityType.Builder.func_223042_a(factory, block.get()).func_206865_a(null));
    }

    public static void checkProtoblocks() {
	    // Disabled entries are gathered first and removed afterwards, because removing from the
	    // list inside the for-each loop would throw ConcurrentModificationException.
	    List<ProtoBlockEntity> toRemove = new ArrayList<>();
	    for (ProtoBlockEntity protoblock : PROTOBLOCKS_ENTITIES) {
		    if (!protoblock.isEnabled()) {
			    toRemove.add(protoblock);
		    }
	    }
	    for (ProtoBlockEntity protoblock : toRemove) {
		    PROTOBLOCKS_ENTITIES.remove(protoblock);
	    }
    }


}

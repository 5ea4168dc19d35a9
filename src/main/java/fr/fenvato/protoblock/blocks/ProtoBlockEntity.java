/*
 * Holds one block's area settings and, on every twentieth call of func_73660_a, matches the
 * world's players against a square area centred on the block. Entries and exits are recorded in
 * ProtoblockMod's shared PLAYERS_PROTOBLOCK map and PROTOBLOCKS_ENTITIES list, which all such
 * blocks read and change. Settings pass through the setters, are written by func_189515_b and read
 * back by func_230337_a_ under matching keys, and the same compound is sent to onDataPacket, which
 * loads it and refreshes an open ProtoBlockScreen. The area bounds are not saved: calculateArea
 * rebuilds them from the radius whenever they still hold the all -1 marker, and whenever setRadius
 * runs.
 */
package fr.fenvato.protoblock.blocks;

import fr.fenvato.protoblock.ProtoblockMod;
import fr.fenvato.protoblock.screen.ProtoBlockScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.potion.Potion;
import net.minecraft.potion.Potions;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.GameType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ProtoBlockEntity extends TileEntity implements ITickableTileEntity
{
    private boolean enabled = false;
    private int radius = 32;
    /**
     * Starts at 0 and is range-checked only in setGamemode; func_230337_a_ takes the saved number
     * as it is.
     */
    private int gamemode;
    private String message = "";
    private boolean blockItems = false;
    private boolean environementalDamages = true;
    private boolean teleportation = true;
    private boolean flight = true;
    private boolean redstoneControl = false;
    private String potion = "";
    /**
     * All four at -1 is the "not computed yet" marker; func_189515_b never saves these, so a
     * loaded block starts with the marker and computes them in func_174878_a or on the next pass
     * of func_73660_a.
     */
    private int minX = -1, minZ = -1, maxX = -1, maxZ = -1;

    /**
     * Counts calls of func_73660_a; it is reset to 0 on reaching 20, so the area work runs once
     * per 20 calls.
     */
    private int ticks = 0;


    public ProtoBlockEntity() {
        super(ProtoblockMod.PROTOBLOCK_ENTITY.get());
    }

    @OnlyIn(Dist.CLIENT)
    public double func_145833_n() {
        return 256.0D;
    }

    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        return TileEntity.INFINITE_EXTENT_AABB;
    }

    public void setEnabled(boolean enabled) {
        // The sound is played before the field is assigned, because isEnabled must still return
        // the old value for the comparison; setting the same value again plays nothing.
        if (enabled && !isEnabled()) {
            playSound(SoundEvents.field_206938_K);
        } else if (!enabled && isEnabled()) {
            playSound(SoundEvents.field_206940_M);
        }
        this.enabled = enabled;
    }

    public void playSound(SoundEvent sound)
    {
        this.field_145850_b.func_184133_a(null, this.field_174879_c, sound, SoundCategory.BLOCKS, 1.0F, 1F);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        // Each key here must match the one func_230337_a_ reads, including the spelling
        // "environementalDamages" and the key "potionEffect" for the potion field.
        compound.func_74757_a("enabled", this.enabled);
        compound.func_74768_a("radius", this.radius);
        compound.func_74768_a("gamemode", this.gamemode);
        compound.func_74778_a("message", this.message);
        compound.func_74757_a("blockItems", this.blockItems);
        compound.func_74757_a("environementalDamages", this.environementalDamages);
        compound.func_74757_a("teleportation", this.teleportation);
        compound.func_74757_a("flight", this.flight);
        compound.func_74757_a("redstoneControl", this.redstoneControl);
        compound.func_74778_a("potionEffect", this.potion);
        return super.func_189515_b(compound);
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT compound) {
        // Fields are assigned directly rather than through the setters, so the radius cap, game
        // mode check and potion check are not applied again, and the area bounds are not
        // recomputed.
        this.enabled = compound.func_74767_n("enabled");
        this.radius = compound.func_74762_e("radius");
        this.gamemode = compound.func_74762_e("gamemode");
        this.message = compound.func_74779_i("message");
        this.blockItems = compound.func_74767_n("blockItems");
        this.environementalDamages = compound.func_74767_n("environementalDamages");
        this.teleportation = compound.func_74767_n("teleportation");
        this.flight = compound.func_74767_n("flight");
        this.redstoneControl = compound.func_74767_n("redstoneControl");
        this.potion = compound.func_74779_i("potionEffect");
        super.func_230337_a_(state, compound);
    }

    @Nullable
    @Override
    public SUpdateTileEntityPacket func_189518_D_() {
        CompoundNBT nbt = func_189515_b(new CompoundNBT());
        return new SUpdateTileEntityPacket(this.field_174879_c, 2, nbt);
    }

    @Override
    public CompoundNBT func_189517_E_() {
        return this.func_189515_b(new CompoundNBT());
    }

    @Override
    public void onDataPacket(NetworkManager network, SUpdateTileEntityPacket packet) {
        // Loads the received compound with the block's current state, then asks an open
        // ProtoBlockScreen to show the new values; any other screen is left alone.
        BlockState blockState = this.field_145850_b.func_180495_p(this.field_174879_c);
        func_230337_a_(blockState, packet.func_148857_g());
        updateGui();
    }

    @OnlyIn(Dist.CLIENT)
    public void updateGui() {
        Minecraft minecraft = Minecraft.func_71410_x();
        if (minecraft.field_71462_r instanceof ProtoBlockScreen) {
            ((ProtoBlockScreen) minecraft.field_71462_r).updateGui();
        }
    }

    @Override
    public void func_73660_a() {
        if (!field_145850_b.func_201670_d()) {
            ticks++;
            if (ticks >= 20) {
                ticks = 0;
                if (minX == -1 && minZ == -1 && maxX == -1 && maxZ == -1) {
                    calculateArea();
                }
                if (isEnabled()) {
                    // This branch runs on every pass while enabled, so the contains check keeps
                    // the block from being added to the shared list twice.
                    if (!ProtoblockMod.PROTOBLOCKS_ENTITIES.contains(this)) {
                        ProtoblockMod.PROTOBLOCKS_ENTITIES.add(this);
                    }
                    ProtoblockMod.checkProtoblocks();
                    for (PlayerEntity player : field_145850_b.func_217369_A()) {
                        BlockPos pos = player.func_233580_cy_();
                        if (isInRadius(pos)) {
                            // A player is mapped to the first enabled block whose pass finds them
                            // inside; onJoinProtoBlockArea fires only on that first mapping, while
                            // updatePlayerInArea runs on each pass of every enabled block
                            // containing them.
                            if (!ProtoblockMod.PLAYERS_PROTOBLOCK.containsKey(player)) {
                                ProtoblockMod.PLAYERS_PROTOBLOCK.put(player, this);
                                ProtoblockMod.onJoinProtoBlockArea(player, this);
                            }
                            ProtoblockMod.updatePlayerInArea(player, this);
                        } else if (ProtoblockMod.PLAYERS_PROTOBLOCK.containsKey(player)) {
                            // A player outside this area but mapped to another block is released
                            // only when that block's own area no longer holds them, so overlapping
                            // blocks do not drop each other's players.
                            ProtoBlockEntity protoBlockEntity = ProtoblockMod.PLAYERS_PROTOBLOCK.get(player);
                            if (!protoBlockEntity.isInRadius(player.func_233580_cy_())) {
                                ProtoblockMod.onLeaveProtoBlockArea(player, this);
                                ProtoblockMod.PLAYERS_PROTOBLOCK.remove(player);
                            }
                        } else {
                            System.out.println("called");
                            // Players outside any area get their creative flight ability back
                            if (player.func_184812_l_() && !player.field_71075_bZ.field_75101_c) {
                                player.field_71075_bZ.field_75101_c = true;
                                if (player instanceof ServerPlayerEntity) {
                                    ((ServerPlayerEntity) player).func_71016_p();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        ProtoblockMod.PROTOBLOCKS_ENTITIES.remove(this);
        // Players are collected first and removed afterwards, so the shared map is not changed
        // while its entries are being iterated; entries are matched by block position, not by
        // object.
        List<PlayerEntity> toRemovePlayers = new ArrayList<>();

        for (Map.Entry<PlayerEntity, ProtoBlockEntity> entry : ProtoblockMod.PLAYERS_PROTOBLOCK.entrySet()) {
            if (entry.getValue().func_174877_v().equals(this.func_174877_v())) {
                toRemovePlayers.add(entry.getKey());
            }
        }

        for (PlayerEntity toRemove : toRemovePlayers) {
            ProtoblockMod.onLeaveProtoBlockArea(toRemove, this);
            ProtoblockMod.PLAYERS_PROTOBLOCK.remove(toRemove);
        }
    }

    public boolean isInRadius(BlockPos pos) {
        // Bounds are inclusive on X and Z and height is ignored: bounds 84..116 contain x = 84 and
        // x = 116. Inside the bounds the result is the enabled flag, so a disabled block contains
        // no one.
        if (pos.func_177958_n() >= this.minX && pos.func_177958_n() <= this.maxX
                && pos.func_177952_p() >= this.minZ && pos.func_177952_p() <= this.maxZ) {
            return isEnabled();
        }
        return false;
    }

    private void calculateArea()  {
        // Integer halving: radius 32 at x = 100, z = -40 gives X 84..116 and Z -56..-24, 33 blocks
        // wide; radius 33 gives the same, and radius 0 or 1 gives only the block's own column. A
        // negative radius puts each minimum above its maximum, so isInRadius matches nothing.
        int halfRadius = getRadius() / 2;
        int currentX = this.func_174877_v().func_177958_n();
        int currentZ = this.func_174877_v().func_177952_p();
        this.minX = currentX - halfRadius;
        this.minZ = currentZ - halfRadius;
        this.maxX = currentX + halfRadius;
        this.maxZ = currentZ + halfRadius;
    }

    @Override
    public boolean func_183000_F() {
        return true;
    }

    public void setRadius(int radius) {
        // Values above 256 become 256, and 0 also switches the block off with its sound; the area
        // is rebuilt at once in every case.
        if (radius > 256) radius = 256;
        if (radius == 0) setEnabled(false);
        this.radius = radius;
        calculateArea();
    }

    public void setGamemode(int gamemode) {
        // A number that comes back different after being looked up in GameType and read back is
        // replaced by SURVIVAL's number.
        if (GameType.func_77146_a(gamemode).func_77148_a() != gamemode) {
            gamemode = GameType.SURVIVAL.func_77148_a();
        }
        this.gamemode = gamemode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setBlockItems(boolean blockItems) {
        this.blockItems = blockItems;
    }

    public void setEnvironementalDamages(boolean environementalDamages) {
        this.environementalDamages = environementalDamages;
    }

    public void setTeleportation(boolean teleportation) {
        this.teleportation = teleportation;
    }

    public void setFlight(boolean flight) {
        this.flight = flight;
    }

    public void setRedstoneControl(boolean redstoneControl) {
        this.redstoneControl = redstoneControl;
    }

    public void setPotion(ServerPlayerEntity player, String potion) {
        this.potion = potion;
        // An empty name is kept as no potion; a non-empty name that resolves to
        // Potions.field_185229_a is reported to the player in red and then cleared.
        if (Potion.func_185168_a(potion) == Potions.field_185229_a && !potion.isEmpty()) {
            player.func_145747_a(new StringTextComponent(TextFormatting.RED + "There isn't any potion effect with such name: " + potion), player.func_110124_au());
            this.potion = "";
        }
    }

    @Override
    public void func_174878_a(BlockPos pos) {
        super.func_174878_a(pos);
        // Only a block still at the marker computes its bounds here, so bounds already built from
        // the radius are kept.
        if (this.minX == -1 && this.minZ == -1 && this.maxX == -1 && this.maxZ == -1) {
            calculateArea();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getRadius() {
        return radius;
    }

    public int getGamemode() {
        return gamemode;
    }

    public String getMessage() {
        return message;
    }

    public boolean isBlockItems() {
        return blockItems;
    }

    public boolean isEnvironementalDamages() {
        return environementalDamages;
    }

    public boolean isTeleportation() {
        return teleportation;
    }

    public boolean isFlight() {
        return flight;
    }

    public boolean isRedstoneControl() {
        return redstoneControl;
    }

    public String getPotion() {
        return potion;
    }

}

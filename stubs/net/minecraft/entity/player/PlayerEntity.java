// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.World;

public class PlayerEntity extends Entity {
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    /** The text of every message this player received. */
    public final List<String> chat = new ArrayList<>();
    private final boolean operator;
    private GameType gameType = GameType.SURVIVAL;
    private ItemStack heldItem = new ItemStack(null);
    private final Map<Effect, EffectInstance> effects = new HashMap<>();

    public PlayerEntity(World world, boolean operator) {
        super(world);
        this.operator = operator;
    }

    public void func_145747_a(ITextComponent message, UUID sender) { chat.add(message.getString()); }

    public void func_71033_a(GameType gameType) {
        this.gameType = gameType;
        field_71075_bZ.field_75101_c = gameType == GameType.CREATIVE || gameType == GameType.SPECTATOR;
        field_71075_bZ.field_75100_b = gameType == GameType.SPECTATOR;
    }

    public GameType getGameType() { return gameType; }

    public boolean func_184812_l_() { return gameType == GameType.CREATIVE; }

    public boolean func_195070_dx() { return func_184812_l_() && operator; }

    public ItemStack func_184614_ca() { return heldItem; }

    /**
     * The hand is ignored here, so both hands share one stack, unlike the game, which keeps a
     * stack for each hand.
     */
    public void func_184611_a(Hand hand, ItemStack stack) { heldItem = stack; }

    /**
     * Replaces any active effect of the same kind, unlike the game, which combines the new effect
     * with the active one.
     */
    public void func_195064_c(EffectInstance effect) { effects.put(effect.func_188419_a(), effect); }

    public EffectInstance func_70660_b(Effect effect) { return effects.get(effect); }
}

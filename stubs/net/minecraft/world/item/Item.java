// Stand-in for Minecraft's Item, with Forge's crafting remainder and repair hooks. Food is eaten over 32 ticks.
package net.minecraft.world.item;

import java.util.UUID;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
    protected static final UUID f_41374_ = new UUID(0, 1);
    protected static final UUID f_41375_ = new UUID(0, 2);
    final int maxStackSize;
    final int maxDamage;
    private final FoodProperties food;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        maxDamage = properties.maxDamage;
        food = properties.food;
    }

    @Override
    public Item m_5456_() { return this; }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (food == null) return new InteractionResultHolder<>(InteractionResult.PASS, stack);
        // Food is refused at a full bar even when it is marked always-edible, which Minecraft
        // would let the player eat.
        if (player.foodLevel >= 20) return new InteractionResultHolder<>(InteractionResult.FAIL, stack);
        player.m_6672_(hand);
        return new InteractionResultHolder<>(InteractionResult.CONSUME, stack);
    }

    /**
     * Every food takes 32 ticks here, whereas Minecraft gives fast food 16.
     */
    public int m_8105_(ItemStack stack) { return food == null ? 0 : 32; }

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (food != null && entity instanceof Player player) {
            // Only players eat, and only nutrition is added: no saturation, food effects or sound,
            // unlike Minecraft's eating, and the stack shrinks even in creative mode.
            player.foodLevel = Math.min(20, player.foodLevel + food.nutrition());
            stack.m_41774_(1);
        }
        return stack;
    }

    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; }
    public float m_8102_(ItemStack stack, BlockState state) { return 1; }
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) { return false; }
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }
    public boolean hasCraftingRemainingItem(ItemStack stack) { return false; }
    public ItemStack getCraftingRemainingItem(ItemStack stack) { return ItemStack.f_41583_; }
    public boolean isRepairable(ItemStack stack) { return maxDamage > 0; }

    public static class Properties {
        private int maxStackSize = 64;
        private int maxDamage;
        private FoodProperties food;

        public Properties m_41487_(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
        public Properties m_41503_(int maxDamage) { this.maxDamage = maxDamage; maxStackSize = 1; return this; }
        public Properties m_41489_(FoodProperties food) { this.food = food; return this; }
        // rarity only colours the name, which the stand-in never shows
        public Properties m_41497_(Rarity rarity) { return this; }
    }
}

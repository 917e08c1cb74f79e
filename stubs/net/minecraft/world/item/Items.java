// Stand-in for Minecraft's Items: the milk bucket, drunk over 32 ticks, cures the effects that take milk.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Items {
    public static final Item f_42455_ = new Item(new Item.Properties().m_41487_(1)) {
        @Override
        public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
            player.m_6672_(hand);
            return new InteractionResultHolder<>(InteractionResult.CONSUME, player.m_21120_(hand));
        }

        @Override
        public int m_8105_(ItemStack stack) { return 32; }

        // Drinking here never hands back an empty bucket and shrinks the stack even in creative
        // mode, unlike Minecraft.
        @Override
        public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
            entity.curePotionEffects(stack);
            stack.m_41774_(1);
            return stack;
        }
    };
}

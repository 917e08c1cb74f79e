// Stand-in for Minecraft's MobEffect, with Forge's curative items: milk cures every effect by default.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class MobEffect {
    protected MobEffect(MobEffectCategory category, int color) {}

    public void m_6742_(LivingEntity entity, int amplifier) {}

    public boolean m_6584_(int duration, int amplifier) { return false; }

    public boolean isCurativeItem(ItemStack stack) { return stack.m_150930_(Items.f_42455_); }
}

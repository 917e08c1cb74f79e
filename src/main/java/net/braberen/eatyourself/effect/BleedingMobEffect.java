package net.braberen.eatyourself.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Damage and interval come from config on every call, so a reloaded config applies to effects
 * already running.
 */
public class BleedingMobEffect extends MobEffect {
    public BleedingMobEffect() {
        super(MobEffectCategory.HARMFUL, 0x8B0000);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Damage per application comes from config, increased slightly by amplifier.
        float baseDamage = net.braberen.eatyourself.config.ConfigManager.get().bleedingDamagePerTick;
        float damage = baseDamage + 0.03F * amplifier;
        entity.m_6469_(entity.m_269291_().m_269264_(), damage);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Use base interval from config, reduce a bit when amplifier increases (more severe)
        int baseInterval = net.braberen.eatyourself.config.ConfigManager.get().bleedingBaseIntervalTicks;
        // The floor of 1 prevents modulo by zero. With base 600, amplifier 6 or higher fires every
        // tick.
        int interval = Math.max(1, baseInterval - amplifier * 100); // amplifier reduces interval
        return duration % interval == 0;
    }

    @Override
    public boolean isCurativeItem(ItemStack stack) {
        // Returns false for every stack.
        return false;
    }
}

// Stand-in for Minecraft's LivingEntity: health, effects, hands and using an item over time.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private ItemStack useItem;
    private int useItemRemaining;
    private float health = 20;

    public LivingEntity(Level level) { super(level); }

    public float m_21223_() { return health; }
    /**
     * Health is clamped to a fixed 20 here, unlike Minecraft, where the upper bound is the
     * entity's max-health attribute.
     */
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(20, health)); }

    /**
     * Damage comes straight off health, with no armour, invulnerability ticks or Forge hurt
     * events, unlike Minecraft's hurt.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (health <= 0) return false;
        m_21153_(health - amount);
        return true;
    }

    public DamageSources m_269291_() { return m_9236_().m_269111_(); }

    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }

    // a weaker or shorter instance of an effect already on the entity does not replace it
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance old = effects.get(instance.m_19544_());
        if (old != null && (instance.m_19564_() < old.m_19564_()
                || instance.m_19564_() == old.m_19564_() && instance.m_19557_() <= old.m_19557_())) return false;
        effects.put(instance.m_19544_(), instance);
        return true;
    }

    public void curePotionEffects(ItemStack curativeItem) { effects.values().removeIf(e -> e.isCurativeItem(curativeItem)); }

    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.f_41583_); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public InteractionHand m_7655_() { return usedHand; }

    // the break animation that other players see: nothing to show here
    public void m_21190_(InteractionHand hand) {}
    public void m_21166_(EquipmentSlot slot) {}

    public void m_6672_(InteractionHand hand) {
        usedHand = hand;
        useItem = m_21120_(hand);
        useItemRemaining = useItem.m_41720_().m_8105_(useItem);
        // Nothing is read back from the Start event, so handlers cannot cancel the use or change
        // its length, as they can in Forge.
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Start(this, useItem));
    }

    protected void m_8095_() {
        ItemStack used = useItem.m_41777_();
        m_21008_(usedHand, useItem.m_41720_().m_5922_(useItem, m_9236_(), this));
        useItem = null;
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, used));
    }

    @Override
    public void tick() {
        super.tick();
        effects.values().removeIf(e -> !e.m_19552_(this));
        if (useItem != null && --useItemRemaining <= 0) m_8095_();
    }
}

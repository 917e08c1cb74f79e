/*
 * Keeps bleeding from being cleared by the item Items.f_42455_ and lets bleeding players draw
 * hostile mobs. When use of that item starts, any bleeding amplifier is saved in the entity's
 * persistent data. When use finishes, the effect is reapplied from that record and the record is
 * removed, unless config allows the item to clear bleeding. On the server side, every 20 ticks of
 * a bleeding player, nearby Enemy mobs with no target are pointed at that player.
 */
package net.braberen.eatyourself.events;

import java.util.List;

import net.braberen.eatyourself.init.ModEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BleedingEventHandler {
    /**
     * These persistent-data keys are written on use start and read on use finish.
     */
    private static final String HAD_BLEED_FLAG = "eatYourselfHadBleedingBeforeMilk";
    private static final String BLED_AMPLIFIER = "eatYourselfBleedingAmplifier";

    @SubscribeEvent
    public static void onUseStart(LivingEntityUseItemEvent.Start event) {
        LivingEntity entity = event.getEntity();
        if (entity == null) return;
        if (event.getItem().m_41720_() != Items.f_42455_) return;
        MobEffectInstance inst = entity.m_21124_(ModEffects.BLEEDING.get());
        if (inst != null) {
            // The record is taken at start so that finish can restore bleeding even if the effect
            // was removed during use.
            entity.getPersistentData().m_128379_(HAD_BLEED_FLAG, true);
            entity.getPersistentData().m_128405_(BLED_AMPLIFIER, inst.m_19564_());
        }
    }

    @SubscribeEvent
    public static void onUseFinish(LivingEntityUseItemEvent.Finish event) {
        LivingEntity entity = event.getEntity();
        if (entity == null) return;
        if (event.getItem().m_41720_() != Items.f_42455_) return;
        // if milk is allowed to clear bleeding, just drop the stored flags
        if (!net.braberen.eatyourself.config.ConfigManager.get().clearOnlyWithItem) {
            entity.getPersistentData().m_128473_(HAD_BLEED_FLAG);
            entity.getPersistentData().m_128473_(BLED_AMPLIFIER);
            return;
        }
        // If no persistent flag present skip; else reapply stored amplifier for counted duration
        if (entity.getPersistentData().m_128471_(HAD_BLEED_FLAG)) {
            int amp = entity.getPersistentData().m_128451_(BLED_AMPLIFIER);
            // Infinite uses Integer.MAX_VALUE. Otherwise it is 72000 ticks per hour with at least
            // one hour, so the default of 99 hours gives 7,128,000 ticks.
            int duration = net.braberen.eatyourself.config.ConfigManager.get().bleedingInfinite
                    ? Integer.MAX_VALUE
                    : 20 * 60 * 60 * Math.max(1, net.braberen.eatyourself.config.ConfigManager.get().bleedingFiniteHours);
            // Reapplies bleeding at the saved amplifier with a fresh full duration, not the time
            // that was left.
            entity.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), duration, amp, false, true));
            // Removing the keys stops a later use, started without bleeding, from restoring old
            // data.
            entity.getPersistentData().m_128473_(HAD_BLEED_FLAG);
            entity.getPersistentData().m_128473_(BLED_AMPLIFIER);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) {
            return;
        }

        Player player = event.player;

        if (player.f_19797_ % 20 == 0 && player.m_21023_(ModEffects.BLEEDING.get())) {
            int amplifier = player.m_21124_(ModEffects.BLEEDING.get()).m_19564_();
            double baseRadius = net.braberen.eatyourself.config.ConfigManager.get().scentOfBloodBaseRadius;
            // Each amplifier level adds 8 blocks. The default of 30 with amplifier 2 gives 46
            // horizontally and 23 vertically.
            double radius = baseRadius + (amplifier * 8.0D);
            AABB boundingBox = player.m_20191_().m_82377_(radius, radius / 2, radius);

            // Only Enemy mobs whose m_5448_() returns null are taken, so a mob is redirected only
            // while that value is null.
            List<Mob> nearbyMobs = player.m_9236_().m_6443_(Mob.class, boundingBox,
                    mob -> mob instanceof Enemy && mob.m_5448_() == null);

            for (Mob mob : nearbyMobs) {
                // Check visibility unless scentWorksThroughWalls = true
                if (net.braberen.eatyourself.config.ConfigManager.get().scentWorksThroughWalls || mob.m_21574_().m_148306_(player)) {
                    mob.m_6710_(player);
                }
            }
        }
    }
}

/*
 * Carries out knife cuts on players: a sneaking self-cut through execute, and cuts made by another
 * player through registerExternalCut and applyKnifeEffects. A cut applies damage, spawns dust
 * particles and gives raw player meat to the cutting player. It also charges knife durability and
 * counts cuts in the victim's persistent data. Enough cuts inside a time window apply
 * ModEffects.BLEEDING, with an amplifier that grows per extra cut. Every threshold comes from
 * ConfigManager, and all timing uses the level's game time, or m_8044_() when the accessor is not
 * a Level.
 */
package net.braberen.eatyourself.procedures;

import net.braberen.eatyourself.init.ModEffects;
import net.braberen.eatyourself.init.ModEnchantments;
import net.braberen.eatyourself.init.ModItems;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class KnifeUse {
	/**
	 * Persistent-data keys shared with IronKnifeItem, which writes JUST_CUT_OTHER_TAG and may zero
	 * the other three after a PvP cut.
	 */
	private static final String COOLDOWN_TAG = "eatYourselfCooldown";
	private static final String LAST_CUT_TAG = "eatYourselfLastCutTime";
	private static final String CUT_COUNT_TAG = "eatYourselfCutCount";
	private static final String JUST_CUT_OTHER_TAG = "eatYourselfJustCutOther";

	/**
	 * Clamped to at least 1, so a zero or negative config value still needs one cut for bleeding.
	 */
	private static int getCutsToBleed() {
		return Math.max(1, net.braberen.eatyourself.config.ConfigManager.get().cutsToBleed);
	}

	private static int getCutWindowTicks() {
		return Math.max(1, net.braberen.eatyourself.config.ConfigManager.get().cutWindowTicks);
	}

	public static void registerExternalCut(LevelAccessor world, Player victim, int sharpnessLevel) {
		// Use existing counters logic to apply bleeding if needed to the specified player
		noteCutAndMaybeBleed(world, victim, sharpnessLevel);
	}

	public static void execute(LevelAccessor world, Entity entity) {
		if (!(entity instanceof Player player))
			return;
		// If config self-cut disabled, do nothing
		if (!net.braberen.eatyourself.config.ConfigManager.get().selfCutEnabled)
			return;
        // If player just cut someone else last tick(s), suppress self-cut
        long now = world instanceof Level lvl ? lvl.m_46467_() : world.m_8044_();
        long justCutOther = player.getPersistentData().m_128454_(JUST_CUT_OTHER_TAG);
        // A stamp of 0 counts as unset. A recent stamp is cleared on use, so only the first
        // self-cut attempt after a PvP cut is suppressed.
        if (justCutOther != 0L && (now - justCutOther) < net.braberen.eatyourself.config.ConfigManager.get().blockSelfCutAfterPvpTicks) {
            // consume flag
            player.getPersistentData().m_128356_(JUST_CUT_OTHER_TAG, 0L);
            return;
        }
		// Self-cuts happen only while sneaking. A non-sneaking call does nothing and leaves the
		// cooldown untouched.
		if (player.m_6144_()) {
			long lastUse = player.getPersistentData().m_128454_(COOLDOWN_TAG);
			int cd = Math.max(0, net.braberen.eatyourself.config.ConfigManager.get().selfCutCooldownTicks);
			if (now - lastUse >= cd) {
				// The cooldown is stamped before the item check, so it restarts even when the held
				// item matches neither knife. The confusion check below also runs in that case.
				player.getPersistentData().m_128356_(COOLDOWN_TAG, now);
				ItemStack item = player.m_21205_();
				int sharpness = EnchantmentHelper.m_44831_(item).getOrDefault(ModEnchantments.SHARP_BLADE.get(), 0);
				// Each knife type picks its own damage and meat values, using the sharp variants
				// when SHARP_BLADE is at least 1.
				if (item.m_150930_(ModItems.IRON_KNIFE.get())) {
					float dmg = sharpness > 0 ? net.braberen.eatyourself.config.ConfigManager.get().ironKnifeDamageSharp : net.braberen.eatyourself.config.ConfigManager.get().ironKnifeDamageBase;
					int meat = sharpness > 0 ? net.braberen.eatyourself.config.ConfigManager.get().ironKnifeMeatSharp : net.braberen.eatyourself.config.ConfigManager.get().ironKnifeMeatBase;
					doKnifeEffects(world, player, player, item, dmg, meat);
					// Add meat: handled in doKnifeEffects
					noteCutAndMaybeBleed(world, player, sharpness);
				} else if (item.m_150930_(ModItems.DIAMOND_KNIFE.get())) {
					float dmg = sharpness > 0 ? net.braberen.eatyourself.config.ConfigManager.get().diamondKnifeDamageSharp : net.braberen.eatyourself.config.ConfigManager.get().diamondKnifeDamageBase;
					int meat = sharpness > 0 ? net.braberen.eatyourself.config.ConfigManager.get().diamondKnifeMeatSharp : net.braberen.eatyourself.config.ConfigManager.get().diamondKnifeMeatBase;
					doKnifeEffects(world, player, player, item, dmg, meat);
					// Add meat: handled in doKnifeEffects
					noteCutAndMaybeBleed(world, player, sharpness);
				}
				// The confusion effect is given at amplifier 0 whenever health is at or below the
				// threshold after the cut, on every successful self-cut attempt.
				if (player.m_21223_() <= net.braberen.eatyourself.config.ConfigManager.get().confusionHealthThreshold) {
					player.m_7292_(
							new MobEffectInstance(MobEffects.f_19604_, net.braberen.eatyourself.config.ConfigManager.get().confusionDurationTicks, 0, false, true));
				}
			}
		}
    }

    // Public helper to execute only damage/particles/meat/durability effects used both by self- and external cuts
    public static void applyKnifeEffects(LevelAccessor world, Entity entity, Player player, ItemStack item, float dmg, int meat) {
        doKnifeEffects(world, entity, player, item, dmg, meat);
    }

	private static void noteCutAndMaybeBleed(LevelAccessor world, Player player, int sharpness) {
		// With preventWithSharpness on, any sharpened cut clears the count and records no time, so
		// sharp blades never cause bleeding.
		if (net.braberen.eatyourself.config.ConfigManager.get().preventWithSharpness && sharpness > 0) {
			player.getPersistentData().m_128405_(CUT_COUNT_TAG, 0);
			return;
		}
		long now = world instanceof Level lvl ? lvl.m_46467_() : world.m_8044_();
		long lastCutTime = player.getPersistentData().m_128454_(LAST_CUT_TAG);
		int count = player.getPersistentData().m_128451_(CUT_COUNT_TAG);
		int window = getCutWindowTicks();
		// Example with window 100 and needed 3: cuts at 0, 50 and 120 give counts 1, 2 and 3. The
		// third applies bleeding at amplifier 0, and a cut at 300 resets the count to 1.
		if (now - lastCutTime <= window) {
			count = count + 1;
		} else {
			count = 1;
		}
		player.getPersistentData().m_128356_(LAST_CUT_TAG, now);
		player.getPersistentData().m_128405_(CUT_COUNT_TAG, count);

		int needed = getCutsToBleed();
		if (count >= needed) {
			// Each cut beyond the threshold raises the amplifier by one, so count 5 with needed 3
			// gives amplifier 2.
			int amplifier = Math.max(0, count - needed);
			int duration;
			if (net.braberen.eatyourself.config.ConfigManager.get().bleedingInfinite) {
				duration = Integer.MAX_VALUE;
			} else {
				// Hours are clamped to at least 1. Example: 2 hours gives 144000 ticks.
				int hours = Math.max(1, net.braberen.eatyourself.config.ConfigManager.get().bleedingFiniteHours);
				// 20 ticks/sec * 3600 = 72000 ticks per hour
				duration = hours * 72000;
			}
			player.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), duration, amplifier, false, true));
		}
	}

	private static void doKnifeEffects(LevelAccessor world, Entity entity, Player player, ItemStack item, float dmg, int meat) {
		if (world instanceof ServerLevel serverLevel) {
			if (dmg > 0) {
				// The damage source differs between a cut on oneself (entity == player) and a cut
				// by the player on someone else.
				net.minecraft.world.damagesource.DamageSource src = entity == player
						? serverLevel.m_269111_().m_269264_()
						: serverLevel.m_269111_().m_269075_(player);
				entity.m_6469_(src, dmg);
			}
			// blood particles
			int bursts = Math.max(0, net.braberen.eatyourself.config.ConfigManager.get().cutParticleBursts);
			for (int i = 0; i < bursts; i++) {
				serverLevel.m_8767_(new DustParticleOptions(new org.joml.Vector3f(0.6f, 0.0f, 0.0f), 1.0f), entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(), 1,
						(Math.random() - 0.5) * 0.3, Math.random() * 0.5, (Math.random() - 0.5) * 0.3, 0);
			}
		}
		// add raw player meat to inventory if enabled
		if (net.braberen.eatyourself.config.ConfigManager.get().dropMeatOnCut && meat > 0) {
			ItemStack stack = new ItemStack(ModItems.RAW_PLAYER_MEAT.get(), meat);
			// If handing the meat to the player throws, the stack is dropped as an ItemEntity at
			// the player instead, but only on a ServerLevel.
			try {
				net.minecraftforge.items.ItemHandlerHelper.giveItemToPlayer(player, stack);
			} catch (Exception e) {
				if (world instanceof ServerLevel serverLevel) {
					serverLevel.m_7967_(new ItemEntity(serverLevel, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), stack));
				}
			}
		}
		// optional durability on player item
		int dur = Math.max(0, net.braberen.eatyourself.config.ConfigManager.get().durabilityLossPerCut);
		// Durability is charged on the item passed in, which for PvP cuts is the attacker's knife,
		// and is skipped when the configured loss is 0 or negative.
		if (dur > 0) {
			item.m_41622_(dur, player, plr -> plr.m_21190_(plr.m_7655_()));
		}
	}
}

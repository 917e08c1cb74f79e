/*
 * Runs a knife action for a player when m_6144_ is true. A 40-tick cooldown is kept in the
 * player's persistent data. The held knife decides the damage taken and the raw meat given. A
 * shared helper then hurts the player, sprays particles, hands over the meat and wears the knife.
 * Afterwards a low m_21223_ value adds a status effect.
 */
package net.braberen.eatyourself.procedures;

import net.braberen.eatyourself.init.EatYourselfModEnchantments;
import net.braberen.eatyourself.init.EatYourselfModItems;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.items.ItemHandlerHelper;

import org.joml.Vector3f;

public class KnifeEntitySwingsItem2Procedure {
    private static final String COOLDOWN_TAG = "eatYourselfCooldown";

    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;

        // The pattern binds player to the same object as entity, so the helper's entity and player
        // are always one being.
        if (!entity.m_6144_() || !(entity instanceof Player player))
            return;

        long gameTime = world.m_8044_();

        long lastUse = player.getPersistentData().m_128454_(COOLDOWN_TAG);

        // cooldown of 40 game ticks between uses
        if (gameTime - lastUse < 40) {
            return;
        }
        // The time is stored before the held item is checked, so a use with a non-knife still
        // restarts the wait. With lastUse 70, a call at tick 100 (gap 30) returns; a call at 110
        // (gap 40) proceeds.
        player.getPersistentData().m_128356_(COOLDOWN_TAG, gameTime);

        ItemStack heldItem = player.m_21205_();
        int sharpBladeLevel = EnchantmentHelper.m_44843_(
                EatYourselfModEnchantments.SHARP_BLADE_ENCHANTMENT.get(),
                heldItem);

        if (heldItem.m_150930_(EatYourselfModItems.IRON_KNIFE.get())) {
            float damage = 4.0f;
            int meatCount = 1;
            // Only a level above zero matters, so level 3 behaves like level 1: half the damage
            // for one extra meat.
            if (sharpBladeLevel > 0) {
                damage = 2.0f;
                meatCount = 2;
            }
            doKnifeEffects(world, entity, player, heldItem, damage, meatCount);

        } else if (heldItem.m_150930_(EatYourselfModItems.DIAMOND_KNIFE.get())) {
            float damage = 2.0f;
            int meatCount = 2;
            if (sharpBladeLevel > 0) {
                damage = 1.0f;
                meatCount = 3;
            }
            doKnifeEffects(world, entity, player, heldItem, damage, meatCount);
        }

        // This check runs for any held item once the cooldown has passed, giving a 200-tick effect
        // at amplifier 0.
        if (player.m_21223_() <= 6.0f) {
            player.m_7292_(new MobEffectInstance(
                    MobEffects.f_19604_,
                    200,
                    0,
                    false,
                    true));
        }
    }

    private static void doKnifeEffects(LevelAccessor world, Entity entity, Player player, ItemStack heldItem,
            float damage, int meatCount) {
        // The damage type is looked up by key, so eat_yourself:knife_damage must exist in the
        // registry.
        entity.m_6469_(new DamageSource(world.m_9598_()
        	.m_175515_(Registries.f_268580_)
        	.m_246971_(ResourceKey.m_135785_(Registries.f_268580_,
                    ResourceLocation.parse("eat_yourself:knife_damage")))), damage);

        if (world instanceof ServerLevel serverLevel) {
            // Eight single particles appear one block above the entity. X and Z spread within
            // ±0.15 and Y within 0 to 0.5, with speed 0.
            for (int i = 0; i < 8; i++) {
                double offsetX = (Math.random() - 0.5) * 0.3;
                double offsetY = Math.random() * 0.5;
                double offsetZ = (Math.random() - 0.5) * 0.3;
                serverLevel.m_8767_(
                        new DustParticleOptions(new Vector3f(0.6f, 0.0f, 0.0f), 1.0f),
                        entity.m_20185_(),
                        entity.m_20186_() + 1.0,
                        entity.m_20189_(),
                        1,
                        offsetX, offsetY, offsetZ,
                        0.0);
            }
        }

        ItemStack meatStack = new ItemStack(EatYourselfModItems.RAW_PLAYER_MEAT.get()).m_41777_();
        // The stack gets its count here. For example, an enchanted diamond knife sets it to 3
        // before it is handed over.
        meatStack.m_41764_(meatCount);

        // The Forge helper puts the stack into the player's inventory and drops what does not fit
        // near the player.
        ItemHandlerHelper.giveItemToPlayer(player, meatStack);

        // The knife loses 1 durability. The callback gets the player and passes its m_7655_ hand
        // to m_21190_.
        if (!heldItem.m_41619_()) {
            heldItem.m_41622_(
                    1,
                    player,
                    p -> p.m_21190_(p.m_7655_()));
        }
    }
}

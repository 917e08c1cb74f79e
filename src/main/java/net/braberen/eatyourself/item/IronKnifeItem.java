/*
 * Knife item with two ways in: using it on a player runs a gated PvP cut, and using it with no
 * living entity in reach hands control to KnifeUse.execute for a self-cut. Both paths rely on
 * KnifeUse for damage, particles, meat and bleeding counters. They also share state with KnifeUse
 * through the user's persistent data: the PvP path writes eatYourselfJustCutOther, which
 * KnifeUse.execute reads to skip a self-cut. It can also reset the self-cut counter tags that
 * KnifeUse maintains.
 */
package net.braberen.eatyourself.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.braberen.eatyourself.config.ConfigManager;
import net.braberen.eatyourself.init.ModEnchantments;
import net.braberen.eatyourself.init.ModGameRules;
import net.braberen.eatyourself.procedures.KnifeUse;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class IronKnifeItem extends Item {
    /**
     * Stores the game time of this user's last successful PvP cut, and is compared against
     * pvpCutCooldownTicks.
     */
    private static final String PVP_COOLDOWN_TAG = "eatYourselfPvpCutCooldown";
    public IronKnifeItem() {
		super(new Item.Properties().m_41503_(85));
	}

	@Override
	public float m_8102_(ItemStack itemstack, BlockState blockstate) {
		return 1;
	}

	@Override
	public boolean m_6813_(ItemStack itemstack, Level world, BlockState state, BlockPos pos, LivingEntity entity) {
        // The block hook passes 1 to m_41622_ while the entity hook below passes 2, so hitting
        // entities costs twice as much as the block case.
        itemstack.m_41622_(1, entity, p -> p.m_21166_(EquipmentSlot.MAINHAND));
		return true;
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
        itemstack.m_41622_(2, entity, p -> p.m_21166_(EquipmentSlot.MAINHAND));
		return true;
	}

    @Override
    public InteractionResult m_6880_(ItemStack itemstack, Player sourceentity, LivingEntity entity, InteractionHand hand) {
		// PvP cut rules: only on PLAYER targets, and only if allowed by gamerule/config
		Level level = sourceentity.m_9236_();
		// When m_5776_() is true, none of the PvP logic runs and the superclass decides the
		// result.
		if (level.m_5776_()) return super.m_6880_(itemstack, sourceentity, entity, hand);

		if (entity instanceof Player target) {
			// never allow self-cut on self as PvP
			if (target.m_20148_().equals(sourceentity.m_20148_())) return super.m_6880_(itemstack, sourceentity, entity, hand);
			boolean cfgAllow = ConfigManager.get().allowPlayerCutting;
			boolean rulesAllow = level.m_46469_().m_46207_(ModGameRules.ALLOW_PLAYER_CUTTING);
			// pvpRequireBoth picks AND or OR. For example, with the config set to true and the
			// gamerule false, the cut is allowed only when pvpRequireBoth is off.
			boolean allow = ConfigManager.get().pvpRequireBoth ? (cfgAllow && rulesAllow) : (cfgAllow || rulesAllow);
			if (!allow) return super.m_6880_(itemstack, sourceentity, entity, hand);

			// PvP sneak gating
			if (ConfigManager.get().attackerMustSneak && !sourceentity.m_6144_()) return super.m_6880_(itemstack, sourceentity, entity, hand);
			if (ConfigManager.get().victimMustSneak && !target.m_6144_()) return super.m_6880_(itemstack, sourceentity, entity, hand);

			// PvP cooldown (apply to sourceentity persisted data)
			long now = level.m_46467_();
			long last = sourceentity.getPersistentData().m_128454_(PVP_COOLDOWN_TAG);
			// A negative configured cooldown is clamped to 0, which makes the check below never
			// fail.
			int cd = Math.max(0, ConfigManager.get().pvpCutCooldownTicks);
			// Example: cd 40, last 100, now 120 gives 20 < 40, so FAIL is returned and the stamp
			// is not updated. At now 140 the cut proceeds.
			if (now - last < cd) return InteractionResult.FAIL;
			// The stamp is written only after every gate has passed, so a blocked attempt does not
			// restart the cooldown.
			sourceentity.getPersistentData().m_128356_(PVP_COOLDOWN_TAG, now);

			// Execute cut on target and track bleeding on target
			int sharpness = EnchantmentHelper.m_44831_(itemstack).getOrDefault(ModEnchantments.SHARP_BLADE.get(), 0);
			// Bleeding counters are kept on the target, while the meat from applyKnifeEffects goes
			// to the attacker.
			KnifeUse.registerExternalCut(level, target, sharpness);

			// Apply iron knife effects (damage + meat to sourceentity)
			float damage = sharpness > 0 ? ConfigManager.get().ironKnifeDamageSharp : ConfigManager.get().ironKnifeDamageBase;
			int meat = sharpness > 0 ? ConfigManager.get().ironKnifeMeatSharp : ConfigManager.get().ironKnifeMeatBase;
			KnifeUse.applyKnifeEffects(level, target, sourceentity, itemstack, damage, meat);

			// Flag to suppress "just cut myself" application for a short window
			sourceentity.getPersistentData().m_128356_("eatYourselfJustCutOther", now);

            // Optionally reset self counters after PvP cut
            if (ConfigManager.get().resetSelfCountersAfterPvpCut) {
                sourceentity.getPersistentData().m_128405_("eatYourselfCutCount", 0);
                sourceentity.getPersistentData().m_128356_("eatYourselfLastCutTime", 0L);
                sourceentity.getPersistentData().m_128356_("eatYourselfCooldown", 0L);
            }

			// m_5776_() was already false at the top of this method, so the argument here is
			// always false.
			return InteractionResult.m_19078_(sourceentity.m_9236_().m_5776_());
		}
		return super.m_6880_(itemstack, sourceentity, entity, hand);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
        InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// The look vector is scaled to 5 to form the reach segment. The search box is the entity's
		// box expanded along that segment and inflated by 1.
		Vec3 eye = entity.m_20299_(1f), reach = entity.m_20252_(1f).m_82490_(5d);
		HitResult hit = ProjectileUtil.m_37287_(entity, eye, eye.m_82549_(reach), entity.m_20191_().m_82369_(reach).m_82400_(1d), e -> e instanceof LivingEntity, 25d);
		// The self-cut runs only when no living entity lies on the reach segment, so aiming at an
		// entity leaves that interaction to the entity hook above.
		if (hit == null || hit.m_6662_() != HitResult.Type.ENTITY)
			KnifeUse.execute(world, entity);
		return ar;
    }


    public int m_6473_() {
        return 1;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Attack modifiers of +2 and -2.5 apply only in the main hand, on top of the superclass
        // modifiers. Other slots get the superclass map unchanged.
        if (slot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(super.m_7167_(slot));
            builder.put(Attributes.f_22281_,
                    new AttributeModifier(f_41374_, "Tool modifier", 2, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_,
                    new AttributeModifier(f_41375_, "Tool modifier", -2.5, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.m_7167_(slot);
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return true;
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack itemstack) {
        // The remainder is a fresh knife whose m_41773_ value is the input's plus one. Example:
        // input 84 gives 85, and once that reaches m_41776_() the empty stack is returned instead.
        ItemStack retval = new ItemStack(this);
        retval.m_41721_(itemstack.m_41773_() + 1);
        if (retval.m_41773_() >= retval.m_41776_()) {
            retval = ItemStack.f_41583_;
        }
        return retval;
    }

    @Override
    public boolean isRepairable(ItemStack itemstack) {
        return false;
    }
}

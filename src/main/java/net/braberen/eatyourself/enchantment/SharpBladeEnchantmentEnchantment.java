/*
 * Defines an enchantment that applies only to the iron and diamond knives, usable in every
 * equipment slot.
 */
package net.braberen.eatyourself.enchantment;

import net.braberen.eatyourself.init.ModItems;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class SharpBladeEnchantmentEnchantment extends Enchantment {

	/**
	 * The predicate resolves both knives each time it runs, so it only works once those items are
	 * registered.
	 */
	private static final EnchantmentCategory ENCHANTMENT_CATEGORY = EnchantmentCategory.create(
			"eat_yourself_sharp_blade_enchantment",
			item -> Ingredient.m_43927_(new ItemStack(ModItems.IRON_KNIFE.get()),
					new ItemStack(ModItems.DIAMOND_KNIFE.get())).test(new ItemStack(item)));

	public SharpBladeEnchantmentEnchantment() {
		super(Enchantment.Rarity.COMMON, ENCHANTMENT_CATEGORY, EquipmentSlot.values());
	}

	/**
	 * Level 1 gives 11 and level 2 gives 21; m_6175_ stays 5 above this at every level.
	 */
	public int m_6183_(int level) {
		return 1 + level * 10;
	}

	public int m_6175_(int level) {
		return 6 + level * 10;
	}
}

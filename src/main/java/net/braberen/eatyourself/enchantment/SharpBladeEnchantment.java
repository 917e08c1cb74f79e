/*
 * Defines an enchantment limited to the mod's iron and diamond knives, with two level-based values
 * that each grow by 10 per level.
 */
package net.braberen.eatyourself.enchantment;

import net.braberen.eatyourself.init.ModItems;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class SharpBladeEnchantment extends Enchantment {
    // Applies only to the mod's knives
    private static final EnchantmentCategory ENCHANTMENT_CATEGORY = EnchantmentCategory.create(
            "eat_yourself_sharp_blade",
            item -> Ingredient.m_43927_(
                            new ItemStack(ModItems.IRON_KNIFE.get()),
                            new ItemStack(ModItems.DIAMOND_KNIFE.get()))
                    .test(new ItemStack(item)));

    /**
     * Every EquipmentSlot value is passed, so no slot is left out.
     */
    public SharpBladeEnchantment() {super(Rarity.COMMON, ENCHANTMENT_CATEGORY, EquipmentSlot.values());}

    @Override
    public int m_6183_(int level) {
        // Level 1 gives 11 and level 3 gives 31.
        return 1 + (level * 10);
    }

    @Override
    public int m_6175_(int level) {
        // This is always 5 above m_6183_ for the same level, for example 16 at level 1.
        return 1 + (level * 10) + 5;
    }
}

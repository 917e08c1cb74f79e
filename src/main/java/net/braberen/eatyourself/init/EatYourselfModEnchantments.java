/*
 * Registers the sharp blade enchantment under the eat_yourself namespace through a deferred
 * register, for the knife procedure to read.
 */
package net.braberen.eatyourself.init;

import net.braberen.eatyourself.enchantment.SharpBladeEnchantmentEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EatYourselfModEnchantments {
	public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister
			.create(ForgeRegistries.ENCHANTMENTS, "eat_yourself");
	/**
	 * The supplier builds the enchantment only when the register fires, so calling get() earlier
	 * has no value to return.
	 */
	public static final RegistryObject<Enchantment> SHARP_BLADE_ENCHANTMENT = REGISTRY.register(
			"sharp_blade_enchantment", () -> new SharpBladeEnchantmentEnchantment());
}

/*
 * Registers the sharp_blade enchantment in the eat_yourself namespace through a deferred register.
 * That register must be attached to the mod event bus before SHARP_BLADE can resolve.
 */
package net.braberen.eatyourself.init;

import net.braberen.eatyourself.enchantment.SharpBladeEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "eat_yourself");

    public static final RegistryObject<Enchantment> SHARP_BLADE = REGISTRY.register("sharp_blade", SharpBladeEnchantment::new);
}

/*
 * Registers the bleeding effect under the eat_yourself namespace. REGISTRY must be attached to the
 * mod event bus before BLEEDING.get() can return the BleedingMobEffect instance.
 */
package net.braberen.eatyourself.init;

import net.braberen.eatyourself.effect.BleedingMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "eat_yourself");

    public static final RegistryObject<MobEffect> BLEEDING = REGISTRY.register("bleeding",
            BleedingMobEffect::new);
}

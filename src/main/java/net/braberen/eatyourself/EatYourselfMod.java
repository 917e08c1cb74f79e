/*
 * Runs when the mod loads: it gets the mod event bus, registers the item, effect, enchantment and
 * creative-tab registries on it, then reads a static field of the game-rule holder, which makes
 * Java initialise that class right then.
 */
package net.braberen.eatyourself;

import net.braberen.eatyourself.init.EatYourselfModTabs;
import net.braberen.eatyourself.init.ModEffects;
import net.braberen.eatyourself.init.ModEnchantments;
import net.braberen.eatyourself.init.ModGameRules;
import net.braberen.eatyourself.init.ModItems;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("eat_yourself")
public class EatYourselfMod {
    public EatYourselfMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.REGISTRY.register(bus);
        ModEffects.REGISTRY.register(bus);
        ModEnchantments.REGISTRY.register(bus);
        EatYourselfModTabs.REGISTRY.register(bus);
        // game rules must be registered before any level is made
        ModGameRules.ALLOW_PLAYER_CUTTING.getClass();
    }
}

/*
 * Adds the mod's items to existing creative tabs when the mod bus sends the tab contents event.
 * The tab register is created here for the same namespace.
 */
package net.braberen.eatyourself.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EatYourselfModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_,
			"eat_yourself");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// The event fires once for each tab. Keys are compared by reference: one tab gets both
		// knives, another gets raw meat, sandwich and soup, and any other tab is left alone.
		if (tabData.getTabKey() == CreativeModeTabs.f_256869_) {
			tabData.m_246326_(ModItems.IRON_KNIFE.get());
			tabData.m_246326_(ModItems.DIAMOND_KNIFE.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256839_) {
			tabData.m_246326_(ModItems.RAW_PLAYER_MEAT.get());
			tabData.m_246326_(ModItems.PLAYER_MEAT_SANDWICH.get());
			tabData.m_246326_(ModItems.PLAYER_MEAT_SOUP.get());
		}
	}
}

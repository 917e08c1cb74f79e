/*
 * Registers the mod's six items under the eat_yourself namespace through one deferred register.
 * Each supplier builds its item only when the register fires. The knives and raw meat are then
 * read by the creative tab setup, the enchantment's item check and the knife procedure.
 */
package net.braberen.eatyourself.init;

import net.braberen.eatyourself.item.CookedMeatItem;
import net.braberen.eatyourself.item.DiamondKnifeItem;
import net.braberen.eatyourself.item.IronKnifeItem;
import net.braberen.eatyourself.item.MeatSandwichItem;
import net.braberen.eatyourself.item.MeatSoupItem;
import net.braberen.eatyourself.item.RawMeatItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EatYourselfModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS,
			"eat_yourself");
	/**
	 * The registry names given here form the item ids, such as eat_yourself:iron_knife, so
	 * renaming one changes the id.
	 */
	public static final RegistryObject<Item> IRON_KNIFE = REGISTRY.register("iron_knife", () -> new IronKnifeItem());
	public static final RegistryObject<Item> RAW_PLAYER_MEAT = REGISTRY.register("raw_player_meat",
			() -> new RawMeatItem());
	public static final RegistryObject<Item> COOKED_PLAYER_MEAT = REGISTRY.register("cooked_player_meat",
			() -> new CookedMeatItem());
	public static final RegistryObject<Item> PLAYER_MEAT_SANDWICH = REGISTRY.register("player_meat_sandwich",
			() -> new MeatSandwichItem());
	public static final RegistryObject<Item> DIAMOND_KNIFE = REGISTRY.register("diamond_knife",
			() -> new DiamondKnifeItem());
	public static final RegistryObject<Item> PLAYER_MEAT_SOUP = REGISTRY.register("player_meat_soup",
			() -> new MeatSoupItem());
}

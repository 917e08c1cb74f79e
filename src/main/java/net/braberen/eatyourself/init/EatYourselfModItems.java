package net.braberen.eatyourself.init;

import net.braberen.eatyourself.item.CookedPlayerMeatItem;
import net.braberen.eatyourself.item.DiamondKnifeItem;
import net.braberen.eatyourself.item.KnifeItem;
import net.braberen.eatyourself.item.PlayerMeatSandwichItem;
import net.braberen.eatyourself.item.PlayerMeatSoupItem;
import net.braberen.eatyourself.item.RawPlayerMeatItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EatYourselfModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS,
			"eat_yourself");
	public static final RegistryObject<Item> IRON_KNIFE = REGISTRY.register("iron_knife", () -> new KnifeItem());
	public static final RegistryObject<Item> RAW_PLAYER_MEAT = REGISTRY.register("raw_player_meat",
			() -> new RawPlayerMeatItem());
	public static final RegistryObject<Item> COOKED_PLAYER_MEAT = REGISTRY.register("cooked_player_meat",
			() -> new CookedPlayerMeatItem());
	public static final RegistryObject<Item> PLAYER_MEAT_SANDWICH = REGISTRY.register("player_meat_sandwich",
			() -> new PlayerMeatSandwichItem());
	public static final RegistryObject<Item> DIAMOND_KNIFE = REGISTRY.register("diamond_knife",
			() -> new DiamondKnifeItem());
	public static final RegistryObject<Item> PLAYER_MEAT_SOUP = REGISTRY.register("player_meat_soup",
			() -> new PlayerMeatSoupItem());
}

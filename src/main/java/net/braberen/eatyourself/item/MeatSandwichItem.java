/*
 * Food item whose properties, built from 10 and 0.8f, are fixed in its constructor.
 */
package net.braberen.eatyourself.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class MeatSandwichItem extends Item {
	public MeatSandwichItem() {
		super(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(10).m_38758_(0.8f).m_38757_().m_38767_()));
	}
}

/*
 * Bandage item whose use handler acts only when world.f_46443_ is false and the player has
 * ModEffects.BLEEDING. It then passes that effect to m_21195_ and calls m_41774_(1) on the held
 * stack, so using it without bleeding consumes nothing.
 */
package net.braberen.eatyourself.item;

import net.braberen.eatyourself.init.ModEffects;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class BandageItem extends Item {
	public BandageItem() {
		super(new Item.Properties().m_41487_(16).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		if (!world.f_46443_ && player.m_21023_(ModEffects.BLEEDING.get())) {
			player.m_21195_(ModEffects.BLEEDING.get());
            itemstack.m_41774_(1);
		}
		return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
	}
}

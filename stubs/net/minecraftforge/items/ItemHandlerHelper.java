// Stand-in for Forge's ItemHandlerHelper: fills stacks of the same item, then takes a new slot.
package net.minecraftforge.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    public static void giveItemToPlayer(Player player, ItemStack stack) {
        for (ItemStack held : player.inventory) {
            if (held.m_41619_() || held.m_41720_() != stack.m_41720_()) continue;
            int moved = Math.min(stack.m_41613_(), held.m_41741_() - held.m_41613_());
            held.m_41769_(moved);
            stack.m_41774_(moved);
        }
        if (!stack.m_41619_()) player.inventory.add(stack);
    }
}

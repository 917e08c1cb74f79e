// Stand-in for Forge's BuildCreativeModeTabContentsEvent.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class BuildCreativeModeTabContentsEvent {
    public final List<Item> contents = new ArrayList<>();
    private final CreativeModeTab tab;

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab) { this.tab = tab; }

    /**
     * Gives the tab itself, unlike Forge, where getTabKey gives the tab's registry key.
     */
    public CreativeModeTab getTabKey() { return tab; }

    public void m_246326_(ItemLike item) { contents.add(item.m_5456_()); }
}

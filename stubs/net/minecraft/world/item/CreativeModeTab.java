// Stand-in for Minecraft's CreativeModeTab: building its contents fires Forge's event on the mod bus.
package net.minecraft.world.item;

import java.util.List;

import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class CreativeModeTab {
    public List<Item> buildContents() {
        BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(this);
        FMLJavaModLoadingContext.get().getModEventBus().post(event);
        return event.contents;
    }
}

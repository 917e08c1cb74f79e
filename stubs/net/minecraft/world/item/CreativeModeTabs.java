// Stand-in for Minecraft's CreativeModeTabs: Tools & Utilities, Food & Drinks.
package net.minecraft.world.item;

public class CreativeModeTabs {
    public static final CreativeModeTab f_256869_ = new CreativeModeTab();
    public static final CreativeModeTab f_256839_ = new CreativeModeTab();
}

// Stand-in for the game's server start, and the README's example: loads the mod, makes a level with a player,
// prints what the mod registered, then has the player cut himself until he bleeds.
package net.minecraft.server;

import net.braberen.eatyourself.config.Config;
import net.braberen.eatyourself.config.ConfigManager;
import net.braberen.eatyourself.init.ModEffects;
import net.braberen.eatyourself.init.ModGameRules;
import net.braberen.eatyourself.init.ModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    /**
     * Unlike the game's server entry point, this starts no server and ignores args.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        System.out.println("items: " + ForgeRegistries.ITEMS.keys());
        System.out.println("effects: " + ForgeRegistries.MOB_EFFECTS.keys());
        System.out.println("enchantments: " + ForgeRegistries.ENCHANTMENTS.keys());
        ServerLevel level = new ServerLevel();
        System.out.println("game rule allowPlayerCutting: " + level.m_46469_().m_46207_(ModGameRules.ALLOW_PLAYER_CUTTING));

        Player player = new Player(level);
        level.m_7967_(player);
        player.m_20260_(true);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.IRON_KNIFE.get()));
        Config config = ConfigManager.get();
        for (int cut = 0; cut < config.cutsToBleed; cut++) {
            for (int tick = 0; tick < config.selfCutCooldownTicks; tick++) level.tick();
            player.m_21205_().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        }
        int meat = player.inventory.stream().filter(s -> s.m_150930_(ModItems.RAW_PLAYER_MEAT.get())).mapToInt(ItemStack::m_41613_).sum();
        MobEffectInstance bleeding = player.m_21124_(ModEffects.BLEEDING.get());
        System.out.println("after " + config.cutsToBleed + " cuts: health " + player.m_21223_() + ", raw player meat " + meat
                + ", bleeding amplifier " + (bleeding == null ? "none" : bleeding.m_19564_()));
    }
}

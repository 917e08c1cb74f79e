/*
 * Each test class extends this base. Its helpers build a sneaking player at the origin holding a
 * stack, use the held item, advance the level a tick at a time and count raw player meat.
 */
package net.braberen.eatyourself;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import net.braberen.eatyourself.config.Config;
import net.braberen.eatyourself.config.ConfigManager;
import net.braberen.eatyourself.init.ModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;

// The mod loaded by the stand-in's loader, default config and a new level for each test.
abstract class ModTest {
    /**
     * A relative path, so it resolves against the working directory the tests run in.
     */
    static final Path CONFIG_FILE = Path.of("config", "eat_yourself_config.json");
    ServerLevel level;

    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.load();
    }

    @BeforeEach
    void defaultConfigAndNewLevel() throws IOException {
        // deleteIfExists keeps a run with no file yet from failing; the load then writes the
        // defaults.
        Files.deleteIfExists(CONFIG_FILE);
        ConfigManager.load();
        level = new ServerLevel();
    }

    static Config config() {
        return ConfigManager.get();
    }

    Player sneakingPlayer(Item held, int count) {
        Player player = new Player(level);
        level.m_7967_(player);
        player.m_20260_(true);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(held, count));
        return player;
    }

    static InteractionResult use(Player player) {
        // Passes the player's own level and keeps only the InteractionResult, dropping the
        // returned stack.
        return player.m_21205_().m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND).result();
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    static int meat(Player player) {
        // Sums counts over every matching stack, so meat split across stacks all counts; 0 when
        // there is none.
        return player.inventory.stream().filter(s -> s.m_150930_(ModItems.RAW_PLAYER_MEAT.get())).mapToInt(ItemStack::m_41613_).sum();
    }
}

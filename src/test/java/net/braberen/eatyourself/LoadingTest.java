/*
 * Checks what loading sets up: exactly seven item ids, the bleeding effect, the sharp blade
 * enchantment and a game rule that starts false. It also covers how ConfigManager writes, reads,
 * rewrites or keeps the config file, the creative tab contents, and which items sharp blade
 * accepts.
 */
package net.braberen.eatyourself;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.braberen.eatyourself.config.ConfigManager;
import net.braberen.eatyourself.init.ModEffects;
import net.braberen.eatyourself.init.ModEnchantments;
import net.braberen.eatyourself.init.ModGameRules;
import net.braberen.eatyourself.init.ModItems;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.registries.ForgeRegistries;

class LoadingTest extends ModTest {
    @Test
    void loaderRegistersItemsEffectEnchantmentAndGameRule() {
        // Set equality ignores order but fails on any extra or missing id.
        assertEquals(Set.of("eat_yourself:iron_knife", "eat_yourself:diamond_knife", "eat_yourself:raw_player_meat",
                "eat_yourself:cooked_player_meat", "eat_yourself:player_meat_sandwich", "eat_yourself:player_meat_soup",
                "eat_yourself:bandage"), ForgeRegistries.ITEMS.keys());
        assertSame(ModEffects.BLEEDING.get(), ForgeRegistries.MOB_EFFECTS.get("eat_yourself:bleeding"));
        assertSame(ModEnchantments.SHARP_BLADE.get(), ForgeRegistries.ENCHANTMENTS.get("eat_yourself:sharp_blade"));
        GameRules rules = level.m_46469_();
        assertNotNull(rules.m_46170_(ModGameRules.ALLOW_PLAYER_CUTTING));
        assertFalse(rules.m_46207_(ModGameRules.ALLOW_PLAYER_CUTTING));
    }

    @Test
    void configIsWrittenWithDefaultsReadAfterEditingRewrittenWhenEmptyAndKeptWhenBroken() throws Exception {
        // Files.delete throws when the file is absent, so this relies on the load in ModTest's
        // setup having written it.
        Files.delete(CONFIG_FILE);
        ConfigManager.load();
        String defaults = Files.readString(CONFIG_FILE);
        assertTrue(defaults.contains("\"cutsToBleed\": 3"));

        // A value edited in the file is read back on the next load.
        Files.writeString(CONFIG_FILE, defaults.replace("\"cutsToBleed\": 3", "\"cutsToBleed\": 2"));
        ConfigManager.load();
        assertEquals(2, ConfigManager.get().cutsToBleed);

        // An empty file gives defaults in memory and is rewritten exactly as the first defaults.
        Files.writeString(CONFIG_FILE, "");
        ConfigManager.load();
        assertEquals(3, ConfigManager.get().cutsToBleed);
        assertEquals(defaults, Files.readString(CONFIG_FILE));

        // A file missing its closing brace also gives defaults, but stays on disk as written.
        Files.writeString(CONFIG_FILE, "{\"cutsToBleed\": 2");
        ConfigManager.load();
        assertEquals(3, ConfigManager.get().cutsToBleed);
        assertEquals("{\"cutsToBleed\": 2", Files.readString(CONFIG_FILE));
    }

    @Test
    void creativeTabsGetKnivesAndFood() {
        // Lists are compared in order, so tab contents must come in exactly this sequence.
        assertEquals(List.of(ModItems.IRON_KNIFE.get(), ModItems.DIAMOND_KNIFE.get()), CreativeModeTabs.f_256869_.buildContents());
        assertEquals(List.of(ModItems.RAW_PLAYER_MEAT.get(), ModItems.PLAYER_MEAT_SANDWICH.get(), ModItems.PLAYER_MEAT_SOUP.get()),
                CreativeModeTabs.f_256839_.buildContents());
    }

    @Test
    void sharpBladeGoesOnKnivesOnly() {
        Enchantment sharpBlade = ModEnchantments.SHARP_BLADE.get();
        assertTrue(sharpBlade.m_6081_(new ItemStack(ModItems.IRON_KNIFE.get())));
        assertTrue(sharpBlade.m_6081_(new ItemStack(ModItems.DIAMOND_KNIFE.get())));
        assertFalse(sharpBlade.m_6081_(new ItemStack(ModItems.BANDAGE.get())));
    }
}

/*
 * Tests bleeding in several ways: hits come at fixed intervals and scale with amplifier, a bandage
 * cures it, and f_42455_ clears f_19604_ but not bleeding. It also checks that hostile mobs are
 * drawn within range and sight, and that player meat can be eaten. Each test gives a sneaking
 * player at the origin a held stack, advances the level tick by tick, then checks health, effects,
 * targets or food level.
 */
package net.braberen.eatyourself;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.braberen.eatyourself.init.ModEffects;
import net.braberen.eatyourself.init.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ItemStack;

class BleedingTest extends ModTest {
    /**
     * Integer.MAX_VALUE ticks outlasts any test, so bleeding never runs out during a check.
     */
    static void bleed(Player player, int amplifier) {
        player.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), Integer.MAX_VALUE, amplifier, false, true));
    }

    <T extends Mob> T mobAt(T mob, double x, double y) {
        // With z at 0 and the player at the origin, x and y alone set the mob's offset from him.
        mob.m_6034_(x, y, 0);
        level.m_7967_(mob);
        return mob;
    }

    @Test
    void bleedingHurtsEachIntervalAndNothingBetween() {
        for (int amplifier = 0; amplifier < 2; amplifier++) {
            Player player = sneakingPlayer(ModItems.BANDAGE.get(), 1);
            bleed(player, amplifier);
            List<Long> hurtAt = new ArrayList<>();
            // 1300 ticks must hold at least two hits, or hurtAt.get(1) below throws.
            for (int t = 0; t < 1300; t++) {
                float health = player.m_21223_();
                level.tick();
                // Unchanged ticks are skipped, so any change that does happen must be a full hit.
                if (player.m_21223_() == health) continue;
                // Amplifier 1 adds 0.03 to bleedingDamagePerTick; the 1e-5 tolerance absorbs float
                // rounding.
                assertEquals(config().bleedingDamagePerTick + 0.03f * amplifier, health - player.m_21223_(), 1e-5);
                hurtAt.add(level.m_46467_());
            }
            // Gap between the first two hits: bleedingBaseIntervalTicks at amplifier 0, 100 ticks
            // less at 1.
            assertEquals(config().bleedingBaseIntervalTicks - 100 * amplifier, hurtAt.get(1) - hurtAt.get(0));
        }
    }

    @Test
    void bandageCuresBleedingAndIsUsedOnlyThen() {
        // Two bandages: the use before bleeding must leave 2, the one after must leave 1.
        Player player = sneakingPlayer(ModItems.BANDAGE.get(), 2);
        use(player);
        assertEquals(2, player.m_21205_().m_41613_());
        bleed(player, 0);
        use(player);
        assertFalse(player.m_21023_(ModEffects.BLEEDING.get()));
        assertEquals(1, player.m_21205_().m_41613_());
    }

    @Test
    void milkCuresConfusionButNotBleeding() {
        Player player = sneakingPlayer(Items.f_42455_, 1);
        bleed(player, 1);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 0, false, true));
        use(player);
        tick(32);
        assertFalse(player.m_21023_(MobEffects.f_19604_));
        assertEquals(1, player.m_21124_(ModEffects.BLEEDING.get()).m_19564_());
    }

    @Test
    void scentOfBloodDrawsFreeHostileMobsInRange() {
        Player player = sneakingPlayer(ModItems.BANDAGE.get(), 1);
        // The scent must reach 37 blocks along x but not 39, nor 21 blocks straight up.
        Zombie near = mobAt(new Zombie(level), 37, 0);
        Zombie far = mobAt(new Zombie(level), 39, 0);
        Zombie high = mobAt(new Zombie(level), 0, 21);
        Mob plain = mobAt(new Mob(level), 5, 0);
        Zombie busy = mobAt(new Zombie(level), 5, 0);
        busy.m_6710_(plain);
        tick(20);
        // Twenty ticks before bleeding must draw nothing, so the later target is due to bleeding.
        assertNull(near.m_5448_());
        bleed(player, 1);
        tick(20);
        assertSame(player, near.m_5448_());
        assertNull(far.m_5448_());
        assertNull(high.m_5448_());
        assertNull(plain.m_5448_());
        assertSame(plain, busy.m_5448_());
    }

    @Test
    void wallBlocksScentUnlessConfigured() {
        Player player = sneakingPlayer(ModItems.BANDAGE.get(), 1);
        Zombie zombie = mobAt(new Zombie(level), 10, 0);
        // With both eyes at height 1.62, the line from zombie to player crosses (5, 1, 0): at its
        // midpoint x is 5.0 and y floors to 1.
        level.solidBlocks.add(new BlockPos(5, 1, 0));
        bleed(player, 0);
        tick(20);
        assertNull(zombie.m_5448_());
        // Set on the object config() returns, the flag must apply on later ticks with no reload.
        config().scentWorksThroughWalls = true;
        tick(20);
        assertSame(player, zombie.m_5448_());
    }

    @Test
    void eatingPlayerMeatFeedsByItsNutritionAndUsesOne() {
        // In the order of foods; these equal the first builder values of RawMeatItem,
        // CookedMeatItem, MeatSandwichItem and MeatSoupItem.
        int[] nutrition = {3, 8, 10, 6};
        List<ItemStack> foods = List.of(new ItemStack(ModItems.RAW_PLAYER_MEAT.get(), 2), new ItemStack(ModItems.COOKED_PLAYER_MEAT.get(), 2),
                new ItemStack(ModItems.PLAYER_MEAT_SANDWICH.get(), 2), new ItemStack(ModItems.PLAYER_MEAT_SOUP.get(), 2));
        Player player = sneakingPlayer(ModItems.BANDAGE.get(), 1);
        for (int i = 0; i < foods.size(); i++) {
            // Reset to 0 so the level afterwards equals one item's value exactly.
            player.foodLevel = 0;
            player.m_21008_(InteractionHand.MAIN_HAND, foods.get(i));
            use(player);
            tick(32);
            assertEquals(nutrition[i], player.foodLevel);
            // Checks the list's own stack, so the hand must hold that same object; 2 becomes 1.
            assertEquals(1, foods.get(i).m_41613_());
        }
    }
}

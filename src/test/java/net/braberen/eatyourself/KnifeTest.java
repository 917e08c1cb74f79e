/*
 * Tests the knives: sneaking self-cuts that cost health and give raw player meat, and the cooldown
 * between them. It also covers bleeding after enough cuts inside a window, the sharp blade
 * enchantment, cuts on other players allowed by config or game rule, and wear. cutter waits one
 * full cooldown so each test's first use is not refused by it. pvpCut hands the victim straight to
 * the held item's m_6880_.
 */
package net.braberen.eatyourself;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.braberen.eatyourself.init.ModEffects;
import net.braberen.eatyourself.init.ModEnchantments;
import net.braberen.eatyourself.init.ModGameRules;
import net.braberen.eatyourself.init.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

class KnifeTest extends ModTest {
    Player cutter(Item knife) {
        Player player = sneakingPlayer(knife, 1);
        tick(config().selfCutCooldownTicks);
        return player;
    }

    InteractionResult pvpCut(Player attacker, Player victim) {
        // Results seen in these tests: PASS when the cut isn't allowed, CONSUME for a cut, FAIL
        // for a repeat at once.
        return attacker.m_21205_().m_41720_().m_6880_(attacker.m_21205_(), attacker, victim, InteractionHand.MAIN_HAND);
    }

    @Test
    void sneakingPlayerCutsHimselfForMeatOncePerCooldown() {
        Player player = cutter(ModItems.IRON_KNIFE.get());
        use(player);
        // A new player has 20 health, as checked further down, so the iron knife costs 4.
        assertEquals(16, player.m_21223_());
        assertEquals(1, meat(player));
        assertEquals(1, player.m_21205_().m_41773_());
        // particlesSent totals the counts passed to ServerLevel's m_8767_, so one cut sends 8.
        assertEquals(8, level.particlesSent);
        // A second use with no ticks between falls inside the cooldown and changes nothing.
        use(player);
        assertEquals(16, player.m_21223_());
    }

    @Test
    void noSelfCutWithoutSneakingOrWhenDisabledOrAimingAtSomeone() {
        Player player = cutter(ModItems.IRON_KNIFE.get());
        // Refused attempts follow: not sneaking, self-cut switched off, a cut on another player
        // while player cutting is off by default, and a use while yaw -90 aims at him on +x; none
        // may cost health or give meat.
        player.m_20260_(false);
        use(player);
        player.m_20260_(true);
        config().selfCutEnabled = false;
        use(player);
        config().selfCutEnabled = true;
        Player other = sneakingPlayer(ModItems.BANDAGE.get(), 1);
        other.m_6034_(3, 0, 0);
        player.f_19857_ = -90;
        assertEquals(InteractionResult.PASS, pvpCut(player, other));
        use(player);
        assertEquals(20, player.m_21223_());
        assertEquals(0, meat(player));
    }

    @Test
    void diamondKnifeDealsTwoAndGivesTwoMeat() {
        Player player = cutter(ModItems.DIAMOND_KNIFE.get());
        use(player);
        // Diamond knife: 2 health and 2 meat per cut, against iron's 4 and 1.
        assertEquals(18, player.m_21223_());
        assertEquals(2, meat(player));
    }

    @Test
    void cutAtConfusionThresholdConfuses() {
        Player player = cutter(ModItems.IRON_KNIFE.get());
        player.m_21153_(10);
        use(player);
        assertTrue(player.m_21023_(MobEffects.f_19604_));
    }

    @Test
    void cutsWithinWindowBringBleedingAndMoreCutsRaiseIt() {
        Player player = cutter(ModItems.IRON_KNIFE.get());
        // Makes cutsToBleed - 1 cuts, each a cooldown apart; the test needs that gap inside
        // cutWindowTicks. With the default 3, two cuts bring no bleeding, the third gives
        // amplifier 0 and a fourth raises it to 1.
        for (int cut = 1; cut < config().cutsToBleed; cut++) {
            use(player);
            tick(config().selfCutCooldownTicks);
        }
        assertFalse(player.m_21023_(ModEffects.BLEEDING.get()));
        use(player);
        assertEquals(0, player.m_21124_(ModEffects.BLEEDING.get()).m_19564_());
        tick(config().selfCutCooldownTicks);
        use(player);
        assertEquals(1, player.m_21124_(ModEffects.BLEEDING.get()).m_19564_());
    }

    @Test
    void cutsWiderApartThanWindowRestartTheCount() {
        Player player = cutter(ModItems.IRON_KNIFE.get());
        for (int cut = 0; cut < config().cutsToBleed; cut++) {
            use(player);
            // Waiting cutWindowTicks + 1 puts each cut past the window of the one before, so the
            // count never reaches cutsToBleed.
            tick(config().cutWindowTicks + 1);
        }
        assertFalse(player.m_21023_(ModEffects.BLEEDING.get()));
    }

    @Test
    void finiteBleedingLastsConfiguredHours() {
        config().bleedingInfinite = false;
        config().cutsToBleed = 1;
        Player player = cutter(ModItems.IRON_KNIFE.get());
        use(player);
        // An hour is 72000 ticks at 20 a second, so a setting of 2 would give 144000.
        assertEquals(config().bleedingFiniteHours * 72000, player.m_21124_(ModEffects.BLEEDING.get()).m_19557_());
    }

    @Test
    void sharpBladeCutsWithSharpValuesAndNeverBleeds() {
        config().cutsToBleed = 1;
        Player player = cutter(ModItems.IRON_KNIFE.get());
        // Level 1 of the enchantment switches the cut to the Sharp config values; even with
        // cutsToBleed at 1 there must be no bleeding.
        player.m_21205_().m_41663_(ModEnchantments.SHARP_BLADE.get(), 1);
        use(player);
        assertEquals(20 - config().ironKnifeDamageSharp, player.m_21223_());
        assertEquals(config().ironKnifeMeatSharp, meat(player));
        assertFalse(player.m_21023_(ModEffects.BLEEDING.get()));
    }

    @Test
    void pvpCutNeedsConfigOrGameRule() {
        Player attacker = cutter(ModItems.IRON_KNIFE.get());
        Player victim = sneakingPlayer(ModItems.BANDAGE.get(), 1);
        assertEquals(InteractionResult.PASS, pvpCut(attacker, victim));
        assertEquals(20, victim.m_21223_());
        config().allowPlayerCutting = true;
        // Once allowed, the cut returns CONSUME and takes 4 from the victim like a self-cut; a
        // second cut at once fails.
        assertEquals(InteractionResult.CONSUME, pvpCut(attacker, victim));
        assertEquals(16, victim.m_21223_());
        assertEquals(InteractionResult.FAIL, pvpCut(attacker, victim));
    }

    @Test
    void pvpCutByGameRuleKeepsSneakRulesAndBothRule() {
        Player attacker = cutter(ModItems.IRON_KNIFE.get());
        Player victim = sneakingPlayer(ModItems.BANDAGE.get(), 1);
        // The game rule is on while allowPlayerCutting stays false, so each PASS below comes from
        // a sneak rule or from pvpRequireBoth wanting config and game rule together.
        level.m_46469_().m_46170_(ModGameRules.ALLOW_PLAYER_CUTTING).m_46246_(true);
        attacker.m_20260_(false);
        assertEquals(InteractionResult.PASS, pvpCut(attacker, victim));
        attacker.m_20260_(true);
        config().victimMustSneak = true;
        victim.m_20260_(false);
        assertEquals(InteractionResult.PASS, pvpCut(attacker, victim));
        victim.m_20260_(true);
        config().pvpRequireBoth = true;
        assertEquals(InteractionResult.PASS, pvpCut(attacker, victim));
        config().pvpRequireBoth = false;
        assertEquals(InteractionResult.CONSUME, pvpCut(attacker, victim));
    }

    @Test
    void pvpCutWoundsVictimPaysAttackerAndPausesHisSelfCuts() {
        config().allowPlayerCutting = true;
        // With cutsToBleed 2, the victim's own cut plus the attacker's makes the two the bleeding
        // check needs.
        config().cutsToBleed = 2;
        Player attacker = cutter(ModItems.IRON_KNIFE.get());
        Player victim = sneakingPlayer(ModItems.IRON_KNIFE.get(), 1);
        victim.m_6034_(3, 0, 0);
        use(victim);
        use(attacker);
        pvpCut(attacker, victim);
        assertEquals(12, victim.m_21223_());
        assertTrue(victim.m_21023_(ModEffects.BLEEDING.get()));
        // The attacker has 1 meat from his own cut and 1 from the victim's, and the knife took 1
        // wear for each.
        assertEquals(2, meat(attacker));
        assertEquals(2, attacker.m_21205_().m_41773_());
        use(attacker);
        assertEquals(16, attacker.m_21223_());
        use(attacker);
        assertEquals(12, attacker.m_21223_());
        assertFalse(attacker.m_21023_(ModEffects.BLEEDING.get()));
    }

    @Test
    void knifeWearsInCraftingHittingAndMiningAndIsNotRepairable() {
        Item knife = ModItems.IRON_KNIFE.get();
        ItemStack stack = new ItemStack(knife);
        // A new knife comes back from crafting with 1 wear; one short of m_41776_, it comes back
        // empty.
        assertEquals(1, knife.getCraftingRemainingItem(stack).m_41773_());
        stack.m_41721_(stack.m_41776_() - 1);
        assertTrue(knife.getCraftingRemainingItem(stack).m_41619_());

        Player player = sneakingPlayer(knife, 1);
        ItemStack held = player.m_21205_();
        knife.m_7579_(held, new Zombie(level), player);
        knife.m_6813_(held, level, new BlockState(), new BlockPos(0, 0, 0), player);
        // Together the hit and the mined block add 3 wear.
        assertEquals(3, held.m_41773_());
        assertFalse(knife.isRepairable(held));
        assertEquals(2, knife.m_7167_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_).iterator().next().amount());
        assertEquals(-2.5, knife.m_7167_(EquipmentSlot.MAINHAND).get(Attributes.f_22283_).iterator().next().amount());
    }
}

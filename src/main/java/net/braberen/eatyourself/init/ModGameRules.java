/*
 * Declares the boolean game rule allowPlayerCutting in the PLAYER category, built from
 * m_46250_(false).
 */
package net.braberen.eatyourself.init;

import net.minecraft.world.level.GameRules;

public class ModGameRules {
    public static final GameRules.Key<GameRules.BooleanValue> ALLOW_PLAYER_CUTTING =
            GameRules.m_46189_("allowPlayerCutting", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));
}

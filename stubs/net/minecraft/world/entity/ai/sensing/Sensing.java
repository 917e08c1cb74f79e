// Stand-in for Minecraft's Sensing: sight is blocked by a solid block on the line between the eyes.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class Sensing {
    private final Mob mob;

    public Sensing(Mob mob) { this.mob = mob; }

    /**
     * Checks points a quarter block apart against solidBlocks; Minecraft ray-casts block shapes
     * and caches the answer per tick.
     */
    public boolean m_148306_(Entity target) {
        double dx = target.m_20185_() - mob.m_20185_(), dy = target.m_20188_() - mob.m_20188_(), dz = target.m_20189_() - mob.m_20189_();
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 4);
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            BlockPos pos = new BlockPos((int) Math.floor(mob.m_20185_() + dx * t), (int) Math.floor(mob.m_20188_() + dy * t),
                    (int) Math.floor(mob.m_20189_() + dz * t));
            if (mob.m_9236_().solidBlocks.contains(pos)) return false;
        }
        return true;
    }
}

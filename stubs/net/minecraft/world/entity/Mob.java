// Stand-in for Minecraft's Mob: a plain mob with a target.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    private final Sensing sensing = new Sensing(this);
    private LivingEntity target;

    public Mob(Level level) { super(level); }

    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    public Sensing m_21574_() { return sensing; }
}

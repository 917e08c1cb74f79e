// Stand-in for Minecraft's Entity, with Forge's persistent data.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private double x, y, z;
    private boolean shiftKeyDown;
    public int f_19797_;
    // yaw and pitch in degrees: yaw 0 looks toward +z, yaw -90 toward +x
    public float f_19857_, f_19858_;

    public Entity(Level level) { this.level = level; }

    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public CompoundTag getPersistentData() { return persistentData; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    /**
     * Always 1.62 above y here; in Minecraft eye height depends on entity type and pose, lower
     * when crouching.
     */
    public double m_20188_() { return y + 1.62; }
    /**
     * One 0.6 by 1.8 box for every entity, unlike Minecraft's per-type sizes.
     */
    public AABB m_20191_() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public Vec3 m_20299_(float partialTicks) { return new Vec3(x, m_20188_(), z); }

    public Vec3 m_20252_(float partialTicks) {
        double yaw = Math.toRadians(f_19857_), pitch = Math.toRadians(f_19858_);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public void tick() { f_19797_++; }
}

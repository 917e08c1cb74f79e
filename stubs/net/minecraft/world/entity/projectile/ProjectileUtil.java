// Stand-in for Minecraft's ProjectileUtil: the nearest entity in the box, other than the shooter, whose bounds the segment from start to end passes through.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    public static EntityHitResult m_37287_(Entity shooter, Vec3 start, Vec3 end, AABB box, Predicate<Entity> filter, double maxDistanceSq) {
        double length = Math.sqrt(Math.pow(end.x() - start.x(), 2) + Math.pow(end.y() - start.y(), 2) + Math.pow(end.z() - start.z(), 2));
        Entity nearest = null;
        double nearestDistance = Math.sqrt(maxDistanceSq);
        for (Entity entity : shooter.m_9236_().m_6443_(Entity.class, box, e -> e != shooter && filter.test(e))) {
            double distance = entry(entity.m_20191_(), start, end) * length;
            if (distance >= 0 && distance < nearestDistance) {
                nearest = entity;
                nearestDistance = distance;
            }
        }
        // The result carries neither entity nor hit point here, while the game's result holds
        // both.
        return nearest == null ? null : new EntityHitResult();
    }

    // the fraction of the way from start to end at which the segment enters the box: 0 if it starts inside, -1 if it misses
    private static double entry(AABB box, Vec3 start, Vec3 end) {
        double[] from = {start.x(), start.y(), start.z()}, to = {end.x(), end.y(), end.z()};
        double[] min = {box.minX(), box.minY(), box.minZ()}, max = {box.maxX(), box.maxY(), box.maxZ()};
        double enter = 0, exit = 1;
        for (int i = 0; i < 3; i++) {
            double d = to[i] - from[i];
            if (d == 0) {
                if (from[i] < min[i] || from[i] > max[i]) return -1;
                continue;
            }
            double t1 = (min[i] - from[i]) / d, t2 = (max[i] - from[i]) / d;
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        return enter <= exit ? enter : -1;
    }
}

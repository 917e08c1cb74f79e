// Stand-in for Minecraft's Level: game time, game rules, entities and solid blocks; a tick advances time and ticks the entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final Set<BlockPos> solidBlocks = new HashSet<>();
    private final List<Entity> entities = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    private final DamageSources damageSources = new DamageSources();
    private long gameTime;

    protected Level(boolean clientSide) { f_46443_ = clientSide; }

    public boolean m_5776_() { return f_46443_; }
    public long m_46467_() { return gameTime; }
    // no daylight cycle here: the day runs with game time
    @Override
    public long m_8044_() { return gameTime; }
    public GameRules m_46469_() { return gameRules; }
    public DamageSources m_269111_() { return damageSources; }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.m_20191_().m_82381_(box) && filter.test(e)).toList();
    }

    public void tick() {
        gameTime++;
        List.copyOf(entities).forEach(Entity::tick);
    }
}

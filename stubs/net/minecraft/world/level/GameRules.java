// Stand-in for Minecraft's GameRules: a level copies the rules registered before it is made.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class GameRules {
    private static final Map<Key<?>, Type<?>> GAME_RULE_TYPES = new LinkedHashMap<>();
    private final Map<Key<?>, Object> rules = new HashMap<>();

    public GameRules() { GAME_RULE_TYPES.forEach((key, type) -> rules.put(key, type.factory.get())); }

    /**
     * Registering a name twice silently replaces it here; Minecraft throws.
     */
    public static <T> Key<T> m_46189_(String name, Category category, Type<T> type) {
        Key<T> key = new Key<>(name, category);
        GAME_RULE_TYPES.put(key, type);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T> T m_46170_(Key<T> key) { return (T) rules.get(key); }

    public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); }

    public enum Category { PLAYER }

    public record Key<T>(String name, Category category) {}

    public record Type<T>(Supplier<T> factory) {}

    public static class BooleanValue {
        private boolean value;

        public static Type<BooleanValue> m_46250_(boolean defaultValue) {
            return new Type<>(() -> {
                BooleanValue rule = new BooleanValue();
                rule.value = defaultValue;
                return rule;
            });
        }

        public boolean m_46223_() { return value; }
        /**
         * Minecraft's setter also takes the server and runs the rule's change callback.
         */
        public void m_46246_(boolean value) { this.value = value; }
    }
}

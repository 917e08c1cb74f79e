// Stand-in for Minecraft's registries: ids ("namespace:path") to objects, each id taken once.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class Registry<T> {
    private final Map<String, T> entries = new LinkedHashMap<>();

    public void register(String id, T value) {
        if (entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
    }

    public T get(String id) { return entries.get(id); }

    public Set<String> keys() { return entries.keySet(); }
}

// Stand-in for Minecraft's CompoundTag: named numbers (booleans as bytes), read back as any number type, 0 when absent.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Number> tags = new HashMap<>();

    public void m_128379_(String key, boolean value) { tags.put(key, (byte) (value ? 1 : 0)); }
    public void m_128405_(String key, int value) { tags.put(key, value); }
    public void m_128356_(String key, long value) { tags.put(key, value); }
    public void m_128473_(String key) { tags.remove(key); }
    public boolean m_128471_(String key) { return m_128454_(key) != 0; }
    public int m_128451_(String key) { return (int) m_128454_(key); }
    public long m_128454_(String key) { return tags.getOrDefault(key, 0).longValue(); }
}

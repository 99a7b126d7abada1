// Game host stand-in.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** A map of named values; a missing key reads as the game's default. */
public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public boolean contains(String key) { return values.containsKey(key); }

    public void putInt(String key, int v) { values.put(key, v); }
    public void putLong(String key, long v) { values.put(key, v); }
    public void putBoolean(String key, boolean v) { values.put(key, v); }
    public void putString(String key, String v) { values.put(key, v); }

    /**
     * Another type under the key throws here; the game reads numbers across types.
     */
    public int getInt(String key) { return (Integer) values.getOrDefault(key, 0); }
    public long getLong(String key) { return (Long) values.getOrDefault(key, 0L); }
    public boolean getBoolean(String key) { return (Boolean) values.getOrDefault(key, false); }
    public String getString(String key) { return (String) values.getOrDefault(key, ""); }
}

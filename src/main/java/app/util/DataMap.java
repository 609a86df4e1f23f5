package app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps keys to values. Subclasses may compute the value in {@link #get(Object)} instead.
 */
public class DataMap {
    private final Map<Object, Object> values = new HashMap<Object, Object>();

    public Object get(final Object key) {
        // Null for a key never set; null is itself a usable key.
        return values.get(key);
    }

    /**
     * Replaces any earlier value for the key.
     */
    public void set(final Object key, final Object value) {
        values.put(key, value);
    }
}

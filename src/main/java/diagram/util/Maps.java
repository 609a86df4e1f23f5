package diagram.util;

import java.util.HashMap;
import java.util.Map;

import diagram.base.DataMap;
import diagram.base.EdgeMap;
import diagram.base.NodeMap;

/**
 * Hash-backed node and edge maps that belong to no graph.
 */
public final class Maps {

    private Maps() {
    }

    public static EdgeMap createEdgeMap() {
        return new HashDataMap();
    }

    public static NodeMap createNodeMap() {
        return new HashDataMap();
    }

    /** Drops the values of a map made here. */
    public static void clear(final DataMap map) {
        ((HashDataMap) map).values.clear();
    }

    private static final class HashDataMap implements NodeMap, EdgeMap {
        private final Map<Object, Object> values = new HashMap<Object, Object>();

        public Object get(final Object key) {
            return values.get(key);
        }

        public boolean getBool(final Object key) {
            return Boolean.TRUE.equals(values.get(key));
        }

        public void set(final Object key, final Object value) {
            values.put(key, value);
        }

        public void setBool(final Object key, final boolean value) {
            values.put(key, Boolean.valueOf(value));
        }
    }
}

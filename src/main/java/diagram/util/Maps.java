/*
 * Both factories return a new instance of one private class that serves as node map or edge map
 * alike, so its keys may come from any graph.
 */
package diagram.util;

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

    private static final class HashDataMap extends app.util.DataMap implements NodeMap, EdgeMap {

        /**
         * A key that was never set, or that holds anything but Boolean.TRUE, reads as false.
         */
        public boolean getBool(final Object key) {
            return Boolean.TRUE.equals(get(key));
        }

        public void setBool(final Object key, final boolean value) {
            set(key, Boolean.valueOf(value));
        }
    }
}

package diagram.base;

/**
 * Gives a value for a key, such as a node or an edge.
 */
public interface DataProvider {
    /** The value for the key, or null. */
    Object get(Object key);

    /** True only when the value for the key is Boolean.TRUE; false for unknown keys. */
    boolean getBool(Object key);
}

package diagram.base;

/**
 * A {@link DataMap} keyed by edges.
 */
public interface EdgeMap extends DataMap {
}

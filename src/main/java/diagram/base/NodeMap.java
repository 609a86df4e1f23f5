package diagram.base;

/**
 * A {@link DataMap} keyed by nodes.
 */
public interface NodeMap extends DataMap {
}

package diagram.layout.nodes;

/**
 * Keys of node providers.
 */
public final class NodeKeys {
    /** The key of a provider that maps a node to true when it must not move. */
    public static final Object FIXED_KEY = "NodeKeys.FIXED_KEY";

    /**
     * Holds constants only; no instances.
     */
    private NodeKeys() {
    }
}

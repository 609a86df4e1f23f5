package diagram.layout;

/**
 * Keys of providers that map an edge to a group id; ends with equal ids at a node belong together.
 */
public final class EdgeGroupKeys {
    /**
     * Typed as Object and used only as lookup keys; the class-name prefix keeps them apart from
     * other keys.
     */
    public static final Object SOURCE_GROUP_KEY = "EdgeGroupKeys.SOURCE_GROUP_KEY";
    public static final Object TARGET_GROUP_KEY = "EdgeGroupKeys.TARGET_GROUP_KEY";
    public static final Object SOURCE_PORT_GROUP_KEY = "EdgeGroupKeys.SOURCE_PORT_GROUP_KEY";
    public static final Object TARGET_PORT_GROUP_KEY = "EdgeGroupKeys.TARGET_PORT_GROUP_KEY";

    private EdgeGroupKeys() {
    }
}

package diagram.layout;

/**
 * Extra room around a node box that edges keep clear of.
 */
public class NodeMargins {
    /** The key of a provider that maps a node to its NodeMargins. */
    public static final Object MARGINS_KEY = "NodeMargins.MARGINS_KEY";
    /**
     * Zero on every side; the fields are final, so this shared instance cannot change.
     */
    public static final NodeMargins NONE = new NodeMargins(0, 0, 0, 0);

    public final double left;
    public final double top;
    public final double right;
    public final double bottom;

    public NodeMargins(final double left, final double top, final double right, final double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}

package f.R;

import app.view.Placement;

/**
 * The node realizer base: what a node looks like and where it is placed. It also holds the two
 * static flags {@link #enabled} and {@link #debug}, which stay false.
 */
public abstract class DebugFlags {
    public static boolean enabled;
    public static boolean debug;

    private Object value = "";
    private Placement placement;

    /** The value the realizer shows; never null, compared with equals. */
    public Object getValue() {
        return value;
    }

    public void setValue(final Object value) {
        this.value = value;
    }

    /** Where the node is placed, or null when it has no placement. */
    public Placement getPlacement() {
        return placement;
    }

    public void setPlacement(final Placement placement) {
        this.placement = placement;
    }
}

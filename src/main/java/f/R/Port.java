package f.R;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * A port: its bounds and its selected state.
 */
public class Port {
    private final Rectangle2D.Double bounds;
    /**
     * A new port starts unselected.
     */
    private boolean selected;

    public Port(final double x, final double y, final double width, final double height) {
        bounds = new Rectangle2D.Double(x, y, width, height);
    }

    boolean isSelected() {
        return selected;
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
    }

    /**
     * Whether the port is drawn as selected in the given context: when it is selected.
     */
    static boolean isDrawnSelected(final Port port, final Graphics2D context) {
        // The drawn state follows the port's selected flag alone.
        return port.isSelected();
    }

    /**
     * A copy of the port's bounds.
     */
    static Rectangle2D getBounds(final Port port) {
        // A clone, so callers can't move the port by changing the result.
        return (Rectangle2D) port.bounds.clone();
    }
}

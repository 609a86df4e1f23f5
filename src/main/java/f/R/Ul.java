package f.R;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * A port: its bounds and its selected state.
 */
public class Ul {
    private final Rectangle2D.Double bounds;
    private boolean selected;

    public Ul(final double x, final double y, final double width, final double height) {
        bounds = new Rectangle2D.Double(x, y, width, height);
    }

    boolean f_9() {
        return selected;
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
    }

    /**
     * Whether the port is drawn as selected in the given context: when it is selected.
     */
    static boolean f(final Ul port, final Graphics2D context) {
        return port.f_9();
    }

    /**
     * A copy of the port's bounds.
     */
    static Rectangle2D f_17(final Ul port) {
        return (Rectangle2D) port.bounds.clone();
    }
}

package f.R;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

/**
 * Snap feedback along one side: a location and the range from..to it spans, drawn by subclasses.
 */
abstract class SnapFeedback {
    private final byte side;
    final byte kind;
    private final f.T.Point location;
    private final double from;
    private final double to;
    final Object tag;
    final double weight;

    /**
     * from and to give the range along the side that the feedback spans.
     */
    SnapFeedback(final byte side, final byte kind, final f.T.Point location, final double from, final double to,
            final Object tag, final double weight) {
        this.side = side;
        this.kind = kind;
        this.location = location;
        this.from = from;
        this.to = to;
        this.tag = tag;
        this.weight = weight;
    }

    f.T.Point getLocation() {
        return location;
    }

    double getFrom() {
        return from;
    }

    double getTo() {
        return to;
    }

    byte getSide() {
        return side;
    }

    /**
     * Draws the marker: a dot of radius 2 at x, y.
     */
    void drawMarker(final Graphics2D g, final double x, final double y) {
        // Example: at 10, 10 it fills the circle inside the box from 8 to 12.
        g.fill(new Ellipse2D.Double(x - 2, y - 2, 4, 4));
    }

    public abstract void paint(Graphics2D g);
}

package f.R;

import java.awt.geom.Point2D;

/**
 * Intersection test for ports; may store a point in result.
 */
public interface PortIntersectionCheck {
    /**
     * Whether the port meets the box x, y, w, h.
     */
    boolean intersects(Port port, double x, double y, double w, double h, Point2D result);
}

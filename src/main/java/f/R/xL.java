package f.R;

import java.awt.geom.Point2D;

/**
 * Intersection-test spec for a configured realizer; may store a point in result.
 */
public interface xL {
    boolean intersects(ClassRefCache realizer, double x, double y, double w, double h, Point2D result);
}

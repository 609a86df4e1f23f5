package diagram.geom;

/**
 * Something with an extent in the plane, as {@link Intersections} sees it.
 */
public interface SpatialItem {
    /** The item's shape. */
    OrientedRectangle getShape();

    /** The box that must overlap another item's box for the pair to be reported. */
    Rectangle getBounds();
}

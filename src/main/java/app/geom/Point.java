package app.geom;

/**
 * A point with double coordinates.
 */
public class Point extends diagram.geom.Point {

    public Point(final double x, final double y) {
        // Adds no state; the coordinates live in the superclass.
        super(x, y);
    }
}

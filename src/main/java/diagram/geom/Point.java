/*
 * Holds an immutable pair of coordinates with value equality and a Euclidean distance helper.
 */
package diagram.geom;

/**
 * An immutable point, equal to another point with the same coordinates.
 */
public class Point {
    private final double x;
    private final double y;

    public Point(final double x, final double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    /**
     * Takes Math.hypot of the coordinate differences, so (0,0) and (3,4) are 5 apart.
     */
    public static double distance(final Point a, final Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    public boolean equals(final Object other) {
        return other instanceof Point && ((Point) other).x == x && ((Point) other).y == y;
    }

    /**
     * Weights the x hash by 31 before adding the y hash.
     */
    public int hashCode() {
        return Double.valueOf(x).hashCode() * 31 + Double.valueOf(y).hashCode();
    }
}

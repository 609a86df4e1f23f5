/*
 * Holds an immutable pair of double coordinates; equals compares both coordinates directly, and
 * hashCode combines the raw bit patterns of x and y.
 */
package f.T;

/**
 * An immutable point with value equality.
 */
public class Point {
    /**
     * The origin.
     */
    public static final Point ORIGIN = new Point(0, 0);

    public final double x;
    public final double y;

    public Point(final double x, final double y) {
        this.x = x;
        this.y = y;
    }

    public boolean equals(final Object other) {
        if (!(other instanceof Point)) {
            return false;
        }
        final Point point = (Point) other;
        return x == point.x && y == point.y;
    }

    public int hashCode() {
        // Weights x's bits by 31 before adding y's, so swapped coordinates usually hash
        // differently; the shift then folds the high 32 bits into the low ones that the int cast
        // keeps.
        final long bits = Double.doubleToLongBits(x) * 31 + Double.doubleToLongBits(y);
        return (int) (bits ^ (bits >>> 32));
    }
}

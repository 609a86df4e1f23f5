package diagram.geom;

/**
 * An immutable two-dimensional vector.
 */
public final class Vector2 {
    private final double x;
    private final double y;

    public Vector2(final double x, final double y) {
        this.x = x;
        this.y = y;
    }

    /** The vector from one point to another. */
    public Vector2(final Point from, final Point to) {
        this(to.getX() - from.getX(), to.getY() - from.getY());
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    /** The unsigned angle between two vectors, in 0..pi; 0 when either vector is zero. */
    public static double angle(final Vector2 a, final Vector2 b) {
        // atan2 of cross and dot gives the signed angle; abs drops the turn. (1,0) and (0,1) give
        // pi/2; a zero vector gives atan2(0,0) = 0.
        return Math.abs(Math.atan2(a.x * b.y - a.y * b.x, a.x * b.x + a.y * b.y));
    }
}

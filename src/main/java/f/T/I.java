package f.T;

/**
 * An immutable point with value equality.
 */
public class I {
    /**
     * The origin.
     */
    public static final I f = new I(0, 0);

    public final double U;
    public final double t;

    public I(final double x, final double y) {
        this.U = x;
        this.t = y;
    }

    public boolean equals(final Object other) {
        if (!(other instanceof I)) {
            return false;
        }
        final I point = (I) other;
        return U == point.U && t == point.t;
    }

    public int hashCode() {
        final long bits = Double.doubleToLongBits(U) * 31 + Double.doubleToLongBits(t);
        return (int) (bits ^ (bits >>> 32));
    }
}

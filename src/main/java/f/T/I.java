package f.T;

/**
 * An immutable point: U is x, t is y.
 */
public class I {
    /** The origin (0, 0). */
    public static final I f = new I(0, 0);

    public final double U;
    public final double t;

    public I(double x, double y) {
        this.U = x;
        this.t = y;
    }
}

package f.f;

/**
 * Numeric helpers.
 */
public class fC {
    /**
     * Three-way compare: -1, 0 or 1 as a is below, equal to or above b.
     */
    public static int f(final double a, final double b) {
        return f.util.Comparisons.compare(a, b);
    }
}

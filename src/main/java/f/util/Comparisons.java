package f.util;

/**
 * Comparison helpers.
 */
public class Comparisons {
    /**
     * Three-way compare: -1, 0 or 1 as a is below, equal to or above b.
     */
    public static int compare(final double a, final double b) {
        // NaN on either side gives 0, since both tests are false.
        return a < b ? -1 : (a > b ? 1 : 0);
    }
}

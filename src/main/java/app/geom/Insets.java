package app.geom;

/**
 * Insets with double widths on the four sides.
 */
public class Insets {
    public final double top;
    public final double left;
    public final double bottom;
    public final double right;

    /**
     * The arguments run top, left, bottom, right, not clockwise.
     */
    public Insets(final double top, final double left, final double bottom, final double right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }
}

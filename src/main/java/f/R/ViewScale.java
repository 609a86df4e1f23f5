package f.R;

/**
 * The scale a bend editor divides its grid size by.
 */
interface ViewScale {
    /**
     * The divisor for the grid size.
     */
    double getScale();
}

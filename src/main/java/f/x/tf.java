package f.x;

/**
 * The layout of a node: its box.
 */
public interface tf {
    /** x of the upper left corner. */
    double L();

    /** y of the upper left corner. */
    double f();

    /** Width. */
    double t();

    /** Height. */
    double U();
}

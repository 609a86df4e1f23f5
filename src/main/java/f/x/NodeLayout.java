package f.x;

/**
 * The layout of a node: its box.
 */
public interface NodeLayout {
    /** x of the upper left corner. */
    double getX();

    /** y of the upper left corner. */
    double getY();

    /** Width. */
    double getWidth();

    /** Height. */
    double getHeight();
}

package f.R;

/**
 * An item with a depth.
 */
class DepthItem {
    /**
     * 0 until set.
     */
    double depth;
}

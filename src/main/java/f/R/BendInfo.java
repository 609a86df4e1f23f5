package f.R;

/**
 * Turns the drag offset of a bend into the axes that snap to the grid (bit 1 = x, bit 2 = y).
 */
interface BendInfo {
    /**
     * A result of 3 snaps both axes, and 0 snaps neither.
     */
    byte getSnapAxes(double dx, double dy);
}

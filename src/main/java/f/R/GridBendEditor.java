package f.R;

/**
 * A bend editor with a grid: makes the constraint that snaps a dragged bend to the grid.
 */
class GridBendEditor {
    private final double gridSize;
    final ViewScale scale;
    /**
     * The grid origin.
     */
    final f.T.Point origin;

    GridBendEditor(final double gridSize, final ViewScale scale, final f.T.Point origin) {
        this.gridSize = gridSize;
        this.scale = scale;
        this.origin = origin;
    }

    static double getGridSize(final GridBendEditor editor) {
        return editor.gridSize;
    }

    /**
     * Rounds each axis named in axes to the nearest line of a grid with the given step through
     * origin; other axes stay.
     */
    static f.T.Point snapToGrid(final GridBendEditor editor, final double x, final double y, final double step,
            final f.T.Point origin, final byte axes) {
        // Example: origin.x 10, step 20, x 37 gives round(27 / 20) = 1, so 30. Math.round takes
        // halves upward, so x 20 also snaps to 30.
        final double snappedX = (axes & 1) != 0 ? origin.x + Math.round((x - origin.x) / step) * step : x;
        final double snappedY = (axes & 2) != 0 ? origin.y + Math.round((y - origin.y) / step) * step : y;
        return new f.T.Point(snappedX, snappedY);
    }

    /**
     * The constraint gets this editor, so it can read the grid size, scale and origin.
     */
    PointConstraint createBendConstraint(final double cost, final Optimizer optimizer, final f.T.Point point,
            final BendInfo bendInfo) {
        return new BendPointConstraint(this, cost, optimizer, point, bendInfo);
    }
}

package f.R;

import java.awt.geom.Point2D;

/**
 * A constraint on a moved point: it changes the point and reports the fixed dimensions (bit 1 = x,
 * bit 2 = y), and tells whether a location satisfies it. Cost, optimizer and tag are kept for the
 * engine that weighs the constraints.
 */
abstract class PointConstraint {
    final double cost;
    final Optimizer optimizer;
    final Object tag;

    PointConstraint(final double cost, final Optimizer optimizer) {
        // A constraint made this way has a null tag.
        this(cost, optimizer, null);
    }

    PointConstraint(final double cost, final Optimizer optimizer, final Object tag) {
        this.cost = cost;
        this.optimizer = optimizer;
        this.tag = tag;
    }

    /**
     * Changes p and returns the dimensions it fixed: 1 for x, 2 for y, 3 for both.
     */
    public abstract byte constrainPoint(f.T.Point entity, Point2D.Double p, byte pointState);

    public abstract boolean isSatisfied(f.T.Point entity, f.T.Point p, byte pointState);
}

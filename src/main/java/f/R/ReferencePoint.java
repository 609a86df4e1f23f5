package f.R;

import java.util.Collections;
import java.util.List;

/**
 * A reference point for port moves: makes the constraint that aligns a point with it and orders
 * items by depth.
 */
class ReferencePoint {
    private final f.T.Point point;

    ReferencePoint(final f.T.Point point) {
        this.point = point;
    }

    f.T.Point getPoint() {
        return point;
    }

    PointConstraint createAlignment(final double cost, final Optimizer optimizer) {
        // The constraint keeps this reference point.
        return new AlignedPortConstraint(this, cost, optimizer);
    }

    /**
     * Sorts the {@link DepthItem}s by ascending depth.
     */
    void sortByDepth(final List items) {
        // Collections.sort is stable, so items of equal depth keep their order; the list must
        // allow changes.
        Collections.sort(items, new DepthComparator(this));
    }
}

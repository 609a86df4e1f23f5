package f.R;

import java.util.Collections;
import java.util.List;

/**
 * A reference point for port moves: makes the constraint that aligns a point with it and orders
 * items by depth.
 */
class LL {
    private final f.T.Point point;

    LL(final f.T.Point point) {
        this.point = point;
    }

    f.T.Point f_10() {
        return point;
    }

    LR createAlignment(final double cost, final _Z optimizer) {
        return new AlignedPortConstraint(this, cost, optimizer);
    }

    /**
     * Sorts the {@link Uj} items by ascending depth.
     */
    void sortByDepth(final List items) {
        Collections.sort(items, new DepthComparator(this));
    }
}

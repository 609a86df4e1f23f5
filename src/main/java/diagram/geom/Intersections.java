package diagram.geom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import diagram.base.ItemList;

/**
 * Finds the pairs of spatial items whose bounds overlap.
 */
public final class Intersections {

    /** Told of each pair of items whose bounds overlap. */
    public interface Handler {
        void onIntersection(SpatialItem a, SpatialItem b);
    }

    private Intersections() {
    }

    /**
     * Calls the handler once for each unordered pair of distinct items whose bounds overlap, borders
     * included. A sweep along x over the items sorted by their left border.
     */
    public static void report(final ItemList items, final Handler handler) {
        // A copy is sorted, so the caller's list keeps its order. Every item must be a
        // SpatialItem.
        final List<SpatialItem> sorted = new ArrayList<SpatialItem>(items);
        Collections.sort(sorted, new Comparator<SpatialItem>() {
            public int compare(final SpatialItem a, final SpatialItem b) {
                return Double.compare(a.getBounds().getX(), b.getBounds().getX());
            }
        });
        for (int i = 0; i < sorted.size(); i++) {
            final Rectangle bounds = sorted.get(i).getBounds();
            // Sorted by left border, so once an item starts past this one's right border no later
            // item can overlap; the <= keeps touching pairs. Each pair is reported once, in sorted
            // order; all items overlapping in x gives quadratic work.
            for (int j = i + 1; j < sorted.size() && sorted.get(j).getBounds().getX() <= bounds.getMaxX(); j++) {
                if (bounds.intersects(sorted.get(j).getBounds())) {
                    handler.onIntersection(sorted.get(i), sorted.get(j));
                }
            }
        }
    }
}

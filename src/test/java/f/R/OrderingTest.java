/*
 * Checks two orderings. The first sorts depth items by ascending depth field through a reference
 * point. The second is a double wrapper whose compareTo returns -1, 0 or 1 by value and throws
 * ClassCastException for any other type.
 */
package f.R;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class OrderingTest {

    private static DepthItem item(final double depth) {
        final DepthItem item = new DepthItem();
        item.depth = depth;
        return item;
    }

    @Test
    public void depthComparatorSortsByAscendingDepth() {
        final List items = new ArrayList();
        items.add(item(3));
        items.add(item(1));
        items.add(item(2));
        // Items added in the order 3, 1, 2 must come out as 1, 2, 3.
        new ReferencePoint(f.T.Point.ORIGIN).sortByDepth(items);
        assertEquals(1, ((DepthItem) items.get(0)).depth, 0);
        assertEquals(2, ((DepthItem) items.get(1)).depth, 0);
        assertEquals(3, ((DepthItem) items.get(2)).depth, 0);
    }

    @Test
    public void doubleComparableOrdersByValueAndRejectsOtherTypes() {
        final DoubleComparable two = new DoubleComparable(2);
        assertEquals(1, two.compareTo(new DoubleComparable(1)));
        assertEquals(-1, two.compareTo(new DoubleComparable(3)));
        assertEquals(0, two.compareTo(new DoubleComparable(2)));
        try {
            // A Double with the same value is still rejected, because the comparison only accepts
            // its own type.
            two.compareTo(Double.valueOf(2));
            org.junit.Assert.fail();
        } catch (ClassCastException expected) {
        }
    }
}

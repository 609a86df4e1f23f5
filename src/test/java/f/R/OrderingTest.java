package f.R;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class OrderingTest {

    private static Uj item(final double depth) {
        final Uj item = new Uj();
        item.t = depth;
        return item;
    }

    @Test
    public void depthComparatorSortsByAscendingDepth() {
        final List items = new ArrayList();
        items.add(item(3));
        items.add(item(1));
        items.add(item(2));
        new LL(f.T.Point.ORIGIN).sortByDepth(items);
        assertEquals(1, ((Uj) items.get(0)).t, 0);
        assertEquals(2, ((Uj) items.get(1)).t, 0);
        assertEquals(3, ((Uj) items.get(2)).t, 0);
    }

    @Test
    public void doubleComparableOrdersByValueAndRejectsOtherTypes() {
        final DoubleComparable two = new DoubleComparable(2, null);
        assertEquals(1, two.compareTo(new DoubleComparable(1, null)));
        assertEquals(-1, two.compareTo(new DoubleComparable(3, null)));
        assertEquals(0, two.compareTo(new DoubleComparable(2, null)));
        try {
            two.compareTo(Double.valueOf(2));
            org.junit.Assert.fail();
        } catch (ClassCastException expected) {
        }
    }
}

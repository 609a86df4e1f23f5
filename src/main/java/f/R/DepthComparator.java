/*
 * Comparator that orders DepthItem objects by their depth field through Comparisons.compare.
 */
package f.R;

import java.util.Comparator;

/**
 * Orders DepthItems by their depth, which Comparisons.compare compares.
 */
class DepthComparator implements Comparator
{
    private final ReferencePoint referencePoint;

    DepthComparator(ReferencePoint referencePoint)
    {
        this.referencePoint = referencePoint;
    }

    public int compare(Object obj1, Object obj2)
    {
        // The casts throw ClassCastException for any element that is not a DepthItem.
        DepthItem d1 = (DepthItem)obj1;
        DepthItem d2 = (DepthItem)obj2;

        return f.util.Comparisons.compare(d1.depth, d2.depth);
    }
}

package f.R;

import java.util.Comparator;

/**
 * Orders the Uj items by their t field, which Comparisons.compare compares.
 */
class DepthComparator implements Comparator
{
    private final LL outer;

    DepthComparator(LL outerThis)
    {
        this.outer = outerThis;
    }

    public int compare(Object obj1, Object obj2)
    {
        Uj d1 = (Uj)obj1;
        Uj d2 = (Uj)obj2;

        return f.util.Comparisons.compare(d1.t, d2.t);
    }
}

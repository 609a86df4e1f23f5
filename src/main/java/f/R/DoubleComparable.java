/*
 * Wraps a double so it can be ordered as a Comparable through Comparisons.compare.
 */
package f.R;

import f.util.Comparisons;

class DoubleComparable implements Comparable {
    double value;

    DoubleComparable(double d) {
        this.value = d;
    }

    @Override
    public int compareTo(Object dc) {
        return Comparisons.compare(this.value, ((DoubleComparable) dc).value);
    }
}

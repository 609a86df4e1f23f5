/*
 * A fixed pair made only through the of factory; equals and hashCode compare both values by
 * equals, with two nulls counting as equal, so pairs work as hash keys.
 */
package diagram.util;

/**
 * Two values, equal to another pair with equal values.
 */
public final class Pair<A, B> {
    private final A first;
    private final B second;

    private Pair(final A first, final B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair<A, B> of(final A first, final B second) {
        return new Pair<A, B>(first, second);
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    public boolean equals(final Object other) {
        if (!(other instanceof Pair)) {
            return false;
        }
        final Pair<?, ?> pair = (Pair<?, ?>) other;
        return equal(first, pair.first) && equal(second, pair.second);
    }

    private static boolean equal(final Object a, final Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public int hashCode() {
        // Computes 31 * h(first) + h(second), with null counting as 0; hashes 2 and 5 give 67, the
        // swapped pair 157.
        return 31 * (first == null ? 0 : first.hashCode()) + (second == null ? 0 : second.hashCode());
    }
}

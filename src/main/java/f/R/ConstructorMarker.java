package f.R;

/**
 * Marks the package constructor of {@link DoubleComparable}; only ever passed as null.
 */
final class ConstructorMarker {
}

package f.R;

/**
 * Marks the package constructor of {@link RealizerConfigRegistry}; only ever passed as null.
 */
final class ConstructorMarkerTwo {
}

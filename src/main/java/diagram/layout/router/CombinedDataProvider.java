package diagram.layout.router;

import diagram.base.DataProvider;
import diagram.util.Pair;

/**
 * Gives the pair of two providers' values, or null when both are null.
 */
class CombinedDataProvider implements DataProvider {
  private final DataProvider first;
  private final DataProvider second;

  CombinedDataProvider(final DataProvider first, final DataProvider second) {
    this.first = first;
    this.second = second;
  }

  public Object get(final Object key) {
    final Object a = first.get(key);
    final Object b = second.get(key);
    // Either value may be null inside the pair; only two nulls give null.
    return a == null && b == null ? null : Pair.of(a, b);
  }

  public boolean getBool(final Object key) {
    // Always false, whatever the two providers hold; values are read through get.
    return false;
  }
}

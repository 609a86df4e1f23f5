/*
 * Holds a single int value that cannot change after construction.
 */
package f.R;

final class IntBox {
    final int value;

    IntBox(int i) {
        this.value = i;
    }
}

/*
 * Wraps a string that toString returns unchanged.
 */
package f.R;

final class NamedToken {
    private final String text;

    NamedToken(String s) {
        this.text = s;
    }

    public String toString() {
        return this.text;
    }
}

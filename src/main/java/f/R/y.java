package f.R;

/**
 * Base of the helpers that work on a view: it keeps a kind code and the current view.
 */
abstract class y {
    private final byte kind;
    private fe view;

    y(byte kind) {
        this.kind = kind;
    }

    /** Takes the view the helper works on from now on. */
    void f(fe view) {
        this.view = view;
    }
}

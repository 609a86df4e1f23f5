package f.R;

/**
 * Base of the helpers that work on a view: it keeps a kind code and the current view.
 */
abstract class ViewHelper {
    private final byte kind;
    private GraphView view;

    ViewHelper(byte kind) {
        this.kind = kind;
    }

    /** Takes the view the helper works on from now on. */
    void setView(GraphView view) {
        this.view = view;
    }
}

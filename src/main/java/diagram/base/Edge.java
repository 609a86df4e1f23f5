package diagram.base;

/**
 * A graph edge as the layout code sees it; app.reflect.Edge implements it.
 */
public interface Edge {
    int index();

    /**
     * Source and target give direction; Components ignores it.
     */
    Node source();

    Node target();
}

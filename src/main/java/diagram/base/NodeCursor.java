package diagram.base;

/**
 * A node cursor as the layout code sees it; app.reflect.NodeCursor implements it.
 */
public interface NodeCursor {
    /**
     * Used as for (; ok(); next()), as in the NodeList constructor.
     */
    boolean ok();

    void next();

    Node node();
}

package diagram.base;

/**
 * An edge cursor as the layout code sees it; app.reflect.EdgeCursor implements it.
 */
public interface EdgeCursor {
    /**
     * Used as for (; ok(); next()), reading edge() only while ok holds.
     */
    boolean ok();

    void next();

    Edge edge();
}

package f.graph;

/**
 * An edge cursor as the f packages see it; app.reflect.EdgeCursor implements it.
 */
public interface EdgeCursor {
    /**
     * Walk: toFirst, then while isValid read current and call next.
     */
    void toFirst();

    boolean isValid();

    Edge current();

    void next();
}

package f.graph;

/**
 * A graph node as the f packages see it; app.reflect.Node implements it.
 */
public interface Node extends Item {
    /**
     * Returns a cursor to walk with toFirst, isValid, current and next.
     */
    EdgeCursor edges();

    int index();
}

package diagram.base;

/**
 * A graph node as the layout code sees it; app.reflect.Node implements it.
 */
public interface Node {
    EdgeCursor outEdges();

    EdgeCursor inEdges();

    /**
     * Components uses it to index an array of nodeCount() entries.
     */
    int index();

    app.reflect.Graph getGraph();
}

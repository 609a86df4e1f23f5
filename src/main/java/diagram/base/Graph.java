package diagram.base;

/**
 * The graph of the layout code: an {@link app.reflect.Graph} as seen through diagram.base's names.
 */
public class Graph extends app.reflect.Graph {

    public void removeNode(final Node node) {
        removeNode((app.reflect.Node) node);
    }

    public app.reflect.Edge createEdge(final Node source, final Node target) {
        return createEdge((app.reflect.Node) source, (app.reflect.Node) target);
    }
}

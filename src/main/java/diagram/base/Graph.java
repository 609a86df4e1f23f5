package diagram.base;

import java.util.HashMap;
import java.util.Map;

import diagram.util.Maps;

/**
 * The graph of the layout code: an {@link app.reflect.Graph} as seen through diagram.base's names.
 * It adds node and edge maps, and data providers registered under keys that are looked up by equals.
 */
public class Graph extends app.reflect.Graph {
    /**
     * Keys match by equals and hashCode; registering under an equal key replaces the earlier
     * provider.
     */
    private final Map<Object, DataProvider> providers = new HashMap<Object, DataProvider>();

    public void removeNode(final Node node) {
        // The cast selects the app.reflect overload; without it this method would call itself
        // forever. The node must be an app.reflect.Node.
        removeNode((app.reflect.Node) node);
    }

    public app.reflect.Edge createEdge(final Node source, final Node target) {
        // The casts select the inherited overload; both nodes must be app.reflect.Node instances.
        return createEdge((app.reflect.Node) source, (app.reflect.Node) target);
    }

    public NodeMap createNodeMap() {
        return Maps.createNodeMap();
    }

    /** A hash-backed map holds nothing for the graph, so there is nothing to free. */
    public void disposeNodeMap(final NodeMap map) {
    }

    public EdgeMap createEdgeMap() {
        return Maps.createEdgeMap();
    }

    /** A hash-backed map holds nothing for the graph, so there is nothing to free. */
    public void disposeEdgeMap(final EdgeMap map) {
    }

    public void addDataProvider(final Object key, final DataProvider provider) {
        providers.put(key, provider);
    }

    /** The provider registered under a key equal to the given one, or null. */
    public DataProvider getDataProvider(final Object key) {
        return providers.get(key);
    }
}

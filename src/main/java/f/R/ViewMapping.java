package f.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Pairs the nodes and edges of the graph of a source view with those of the graph of a target view
 * that shows a copy of it: elements of the same index are counterparts.
 */
class ViewMapping {
    final GraphView sourceView;
    final GraphView targetView;
    private final Map<app.reflect.Node, app.reflect.Node> nodeToTarget = new HashMap<app.reflect.Node, app.reflect.Node>();
    private final Map<app.reflect.Node, app.reflect.Node> nodeToSource = new HashMap<app.reflect.Node, app.reflect.Node>();
    private final Map<app.reflect.Edge, app.reflect.Edge> edgeToTarget = new HashMap<app.reflect.Edge, app.reflect.Edge>();
    private final Map<app.reflect.Edge, app.reflect.Edge> edgeToSource = new HashMap<app.reflect.Edge, app.reflect.Edge>();

    /**
     * The pairs are built here once; later graph changes need rebuild().
     */
    ViewMapping(GraphView source, f.f.ViewContext context, GraphView target) {
        this.sourceView = source;
        this.targetView = target;
        rebuild();
    }

    /** The source node of a target node, or null. */
    app.reflect.Node sourceOf(app.reflect.Node target) {
        return nodeToSource.get(target);
    }

    /** The target node of a source node, or null. */
    app.reflect.Node targetOf(app.reflect.Node source) {
        return nodeToTarget.get(source);
    }

    app.reflect.Edge sourceOf(app.reflect.Edge target) {
        return edgeToSource.get(target);
    }

    app.reflect.Edge targetOf(app.reflect.Edge source) {
        return edgeToTarget.get(source);
    }

    /** Builds the pairs anew from the graphs as they are now. */
    void rebuild() {
        // Cleared first, so pairs of removed elements do not linger.
        nodeToTarget.clear();
        nodeToSource.clear();
        edgeToTarget.clear();
        edgeToSource.clear();
        final ViewGraph source = sourceView.getGraph();
        final ViewGraph target = targetView.getGraph();
        // Only indices both graphs have are paired; with 5 source nodes and 3 target nodes, source
        // nodes 3 and 4 map to null.
        for (int i = 0; i < Math.min(source.nodeCount(), target.nodeCount()); i++) {
            nodeToTarget.put(source.getNode(i), target.getNode(i));
            nodeToSource.put(target.getNode(i), source.getNode(i));
        }
        // Edges are paired by their own index, separately from the nodes.
        for (int i = 0; i < Math.min(source.edgeCount(), target.edgeCount()); i++) {
            edgeToTarget.put(source.getEdge(i), target.getEdge(i));
            edgeToSource.put(target.getEdge(i), source.getEdge(i));
        }
    }
}

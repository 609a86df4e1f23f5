package f.R;

import java.util.ArrayList;

/**
 * Computes the order in which the nodes of a graph are drawn: the order of its node cursor.
 */
class RenderOrder {
    ArrayList getRenderOrder(app.reflect.Graph graph) {
        final ArrayList order = new ArrayList();
        // The collector adds each visited node to order, in cursor order.
        walk(graph, new RenderOrderCollector(this, order));
        return order;
    }

    private static void walk(app.reflect.Graph graph, f.R.f.NodeVisitor visitor) {
        // Nodes are visited in the order of the graph's node cursor.
        for (final app.reflect.NodeCursor nc = graph.nodes(); nc.isValid(); nc.advance()) {
            visitor.visitNode(nc.node());
        }
    }
}

package f.R;

import java.util.ArrayList;

/**
 * Computes the order in which the nodes of a graph are drawn: the order of its node cursor.
 */
class _D {
    ArrayList getRenderOrder(app.reflect.L graph) {
        final ArrayList order = new ArrayList();
        walk(graph, new RenderOrderCollector(this, order));
        return order;
    }

    private static void walk(app.reflect.L graph, f.R.f.fM visitor) {
        for (final app.reflect.R nc = graph.f_21(); nc.f_7(); nc.T()) {
            visitor.visitNode(nc.f_8());
        }
    }
}

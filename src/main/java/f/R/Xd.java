package f.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Pairs the nodes and edges of the graph of a source view with those of the graph of a target view
 * that shows a copy of it: elements of the same index are counterparts.
 */
class Xd {
    final fe U;
    final fe T;
    private final Map<app.reflect.s, app.reflect.s> nodeToTarget = new HashMap<app.reflect.s, app.reflect.s>();
    private final Map<app.reflect.s, app.reflect.s> nodeToSource = new HashMap<app.reflect.s, app.reflect.s>();
    private final Map<app.reflect.Y, app.reflect.Y> edgeToTarget = new HashMap<app.reflect.Y, app.reflect.Y>();
    private final Map<app.reflect.Y, app.reflect.Y> edgeToSource = new HashMap<app.reflect.Y, app.reflect.Y>();

    Xd(fe source, f.f.Q context, fe target) {
        this.U = source;
        this.T = target;
        f();
    }

    /** The source node of a target node, or null. */
    app.reflect.s U(app.reflect.s target) {
        return nodeToSource.get(target);
    }

    /** The target node of a source node, or null. */
    app.reflect.s f(app.reflect.s source) {
        return nodeToTarget.get(source);
    }

    app.reflect.Y U(app.reflect.Y target) {
        return edgeToSource.get(target);
    }

    app.reflect.Y f(app.reflect.Y source) {
        return edgeToTarget.get(source);
    }

    /** Builds the pairs anew from the graphs as they are now. */
    void f() {
        nodeToTarget.clear();
        nodeToSource.clear();
        edgeToTarget.clear();
        edgeToSource.clear();
        final oi source = U.getGraph();
        final oi target = T.getGraph();
        for (int i = 0; i < Math.min(source.nodeCount(), target.nodeCount()); i++) {
            nodeToTarget.put(source.getNode(i), target.getNode(i));
            nodeToSource.put(target.getNode(i), source.getNode(i));
        }
        for (int i = 0; i < Math.min(source.edgeCount(), target.edgeCount()); i++) {
            edgeToTarget.put(source.getEdge(i), target.getEdge(i));
            edgeToSource.put(target.getEdge(i), source.getEdge(i));
        }
    }
}

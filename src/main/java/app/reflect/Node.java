package app.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a {@link Graph}. It keeps its outgoing and incoming edges and a dense index in its graph.
 */
public class Node implements f.graph.Node, diagram.base.Node {
    Graph graph;
    int index;
    final List<Edge> outList = new ArrayList<Edge>();
    final List<Edge> inList = new ArrayList<Edge>();

    protected Node(final Graph graph) {
        // Set to null by removeNode and to the target by moveSubgraph.
        this.graph = graph;
    }

    /** The owning graph, or null once the node is removed. */
    public Graph getGraph() {
        return graph;
    }

    public int index() {
        return index;
    }

    /** All incident edges, a self loop once; a snapshot, so edges may be removed while it runs. */
    public EdgeCursor edges() {
        // Out-edges come first, then in-edges; a self loop is in both lists and is taken from the
        // out-list only.
        final List<Edge> all = new ArrayList<Edge>(outList);
        for (final Edge edge : inList) {
            if (!edge.isSelfLoop()) {
                all.add(edge);
            }
        }
        return new EdgeCursor(all);
    }

    public EdgeCursor outEdges() {
        // These are snapshots too.
        return new EdgeCursor(outList);
    }

    public EdgeCursor inEdges() {
        return new EdgeCursor(inList);
    }

    /** The first outgoing edge, or null. */
    public Edge firstEdge() {
        // Only out-edges are looked at; an in-edge is never returned.
        return outList.isEmpty() ? null : outList.get(0);
    }
}

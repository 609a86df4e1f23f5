package f.R;

import f.graph.Edge;
import f.graph.Node;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/**
 * A depth-first traversal. Each node's edges are handed out one at a time through the pending
 * queue; the edges taken form the traversal's tree.
 */
class GraphContext {
    final ArrayDeque<Edge> pendingEdges = new ArrayDeque<Edge>();
    /**
     * Indexed by node index and never cleared, so nodes stay visited for later traversals on the
     * same context.
     */
    final BitSet visited = new BitSet();

    void enqueueEdge(Edge edge) {
        pendingEdges.add(edge);
    }

    /** Traverses from the given node and returns the edges taken, in the order taken. */
    List<Edge> traverse(Node start) {
        final List<Edge> taken = new ArrayList<Edge>();
        visited.set(start.index());
        visit(start, taken);
        return taken;
    }

    // The node must be marked before its edges are handed out, so that its in-edges drop out.
    private void visit(Node node, List<Edge> taken) {
        final EdgeIterator it = new ItemIterator(this, node);
        while (it.hasMoreEdges()) {
            // hasMoreEdges has reported a waiting edge, so poll returns it and one edge is taken
            // at a time.
            final Edge edge = pendingEdges.poll();
            taken.add(edge);
            visited.set(edge.target().index());
            // Recurses once per tree edge, so the stack depth follows the depth of the tree.
            visit(edge.target(), taken);
        }
    }
}

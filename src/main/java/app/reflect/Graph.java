package app.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * A directed graph. Nodes and edges keep dense indices (0 to count - 1) in creation order, cursors
 * are snapshots, and node changes and batches are told to the {@link GraphListener}s.
 */
public class Graph {
    private final List<Node> nodeList = new ArrayList<Node>();
    private final List<Edge> edgeList = new ArrayList<Edge>();
    private final List<GraphListener> listeners = new ArrayList<GraphListener>();

    public Node createNode() {
        final Node node = new Node(this);
        // The index is the position in nodeList; later removals shift it down.
        node.index = nodeList.size();
        nodeList.add(node);
        fireGraphEvent(new GraphEvent(this, GraphEvent.NODE_CREATION, node));
        return node;
    }

    /** A new edge from source to target, last in the source's out-edges and the target's in-edges. */
    public Edge createEdge(final Node source, final Node target) {
        // No graph event is fired for edges, here or in removeEdge.
        final Edge edge = new Edge(source, target);
        edge.index = edgeList.size();
        edgeList.add(edge);
        source.outList.add(edge);
        target.inList.add(edge);
        return edge;
    }

    /** Removes a node with its edges, telling 2 before and 3 after; the node's graph is then null. */
    public void removeNode(final Node node) {
        // Fired while the node and its edges are still in place, so listeners can still read them.
        fireGraphEvent(new GraphEvent(this, GraphEvent.PRE_NODE_REMOVAL, node));
        // The cursor is a snapshot, so removeEdge may change the node's edge lists during the
        // loop.
        for (final EdgeCursor ec = node.edges(); ec.isValid(); ec.advance()) {
            removeEdge(ec.current());
        }
        // Later nodes shift down; e.g. removing index 1 of four nodes moves indices 2 and 3 to 1
        // and 2.
        nodeList.remove(node.index);
        for (int i = node.index; i < nodeList.size(); i++) {
            nodeList.get(i).index = i;
        }
        // Cleared before the post event, so listeners see the node as detached.
        node.graph = null;
        fireGraphEvent(new GraphEvent(this, GraphEvent.POST_NODE_REMOVAL, node));
    }

    public void removeEdge(final Edge edge) {
        edge.source.outList.remove(edge);
        edge.target.inList.remove(edge);
        // Relies on edge.index matching the edge's position in edgeList.
        edgeList.remove(edge.index);
        for (int i = edge.index; i < edgeList.size(); i++) {
            edgeList.get(i).index = i;
        }
    }

    /** Removes every node, and so every edge. */
    public void clear() {
        // The snapshot cursor keeps going while removeNode changes nodeList.
        for (final NodeCursor nc = nodes(); nc.isValid(); nc.advance()) {
            removeNode(nc.node());
        }
    }

    /**
     * Moves the nodes of this graph into target, with the edges between them; their other edges are
     * removed. Tells 11 afterwards, with the moved nodes as data.
     */
    public void moveSubgraph(final NodeList nodes, final Graph target) {
        final List<Edge> moved = new ArrayList<Edge>();
        for (final Node node : nodes) {
            // Each node's cursor is taken anew, so an edge already removed at its other end is not
            // seen again.
            for (final EdgeCursor ec = node.edges(); ec.isValid(); ec.advance()) {
                final Edge edge = ec.current();
                // An edge to a node outside the list cannot follow and is dropped.
                if (!nodes.contains(edge.source) || !nodes.contains(edge.target)) {
                    removeEdge(edge);
                } else if (edge.source == node) {
                    moved.add(edge);
                }
            }
        }
        nodeList.removeAll(nodes);
        edgeList.removeAll(moved);
        // This graph's indices are made dense again before the moved elements get target indices.
        reindex();
        for (final Node node : nodes) {
            node.graph = target;
            // Moved nodes go to the end of the target, in list order.
            node.index = target.nodeList.size();
            target.nodeList.add(node);
        }
        for (final Edge edge : moved) {
            edge.index = target.edgeList.size();
            target.edgeList.add(edge);
        }
        // Only this graph fires; the target sends no event for the nodes it receives.
        fireGraphEvent(new GraphEvent(this, GraphEvent.SUBGRAPH_MOVED, nodes));
    }

    private void reindex() {
        for (int i = 0; i < nodeList.size(); i++) {
            nodeList.get(i).index = i;
        }
        for (int i = 0; i < edgeList.size(); i++) {
            edgeList.get(i).index = i;
        }
    }

    public int nodeCount() {
        return nodeList.size();
    }

    public int edgeCount() {
        return edgeList.size();
    }

    public NodeCursor nodes() {
        return new NodeCursor(nodeList);
    }

    public EdgeCursor edges() {
        return new EdgeCursor(edgeList);
    }

    public Node getNode(final int index) {
        return nodeList.get(index);
    }

    public Edge getEdge(final int index) {
        return edgeList.get(index);
    }

    public void addGraphListener(final GraphListener listener) {
        listeners.add(listener);
    }

    public void removeGraphListener(final GraphListener listener) {
        listeners.remove(listener);
    }

    public void fireGraphEvent(final GraphEvent event) {
        // Copied, so a listener may add or remove listeners while the event is dispatched.
        for (final GraphListener listener : new ArrayList<GraphListener>(listeners)) {
            listener.onGraphEvent(event);
        }
    }

    /** Begins a batch of changes (event 12). */
    public void firePreEvent() {
        fireGraphEvent(new GraphEvent(this, GraphEvent.PRE_EVENT, null));
    }

    /** Ends a batch of changes (event 13). */
    public void firePostEvent() {
        fireGraphEvent(new GraphEvent(this, GraphEvent.POST_EVENT, null));
    }
}

package app.reflect;

/**
 * A directed edge of a {@link Graph}, with a dense index in its graph.
 */
public class Edge implements f.graph.Edge, diagram.base.Edge {
    /**
     * Set by the graph and rewritten when an earlier edge is removed, so it matches the edge's
     * position in its graph.
     */
    int index;
    /**
     * Read by Graph to unhook the edge from its end nodes.
     */
    Node source;
    Node target;

    protected Edge(final Node source, final Node target) {
        this.source = source;
        this.target = target;
    }

    public int index() {
        return index;
    }

    public Node source() {
        return source;
    }

    public Node target() {
        return target;
    }

    public boolean isSelfLoop() {
        // Compares the two ends by identity.
        return source == target;
    }

    /** True unless the edge is a self loop. */
    public boolean isSelectable() {
        return !isSelfLoop();
    }
}

package app.reflect;

/**
 * A directed edge of a {@link Graph}, with a dense index in its graph.
 */
public class Edge implements Y, f.graph.Edge, diagram.base.Edge {
    int index;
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
        return source == target;
    }

    public s f_6() {
        return source;
    }

    public s U_4() {
        return target;
    }

    public boolean f_7() {
        return !isSelfLoop();
    }
}

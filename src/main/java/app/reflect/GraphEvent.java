package app.reflect;

import java.util.EventObject;

/**
 * A change of a {@link Graph}: a node created (0), about to be removed (2), removed (3), re-inserted (6),
 * nodes moved to another graph (11), or a batch of changes beginning (12) and ending (13).
 */
public class GraphEvent extends EventObject {
    public static final byte NODE_CREATION = 0;
    public static final byte PRE_NODE_REMOVAL = 2;
    public static final byte POST_NODE_REMOVAL = 3;
    public static final byte SUBGRAPH_MOVED = 11;
    public static final byte PRE_EVENT = 12;
    public static final byte POST_EVENT = 13;

    private final byte type;
    private final Object data;

    /**
     * The graph is the event source; data is null for the batch events 12 and 13.
     */
    public GraphEvent(final Graph graph, final byte type, final Object data) {
        super(graph);
        this.type = type;
        this.data = data;
    }

    public byte getType() {
        return type;
    }

    /** A Node, or for type 11 the NodeList of moved nodes. */
    public Object getData() {
        return data;
    }

    public Graph getGraph() {
        // The constructor always sets a Graph as the source.
        return (Graph) getSource();
    }
}

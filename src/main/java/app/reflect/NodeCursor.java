package app.reflect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A forward cursor over a snapshot of nodes; the graph may change while it runs.
 */
public class NodeCursor implements diagram.base.NodeCursor {
    private final List<Node> nodes;
    private int position;

    public NodeCursor(final Collection<? extends Node> nodes) {
        // Copied, so nodes can be removed while the cursor runs.
        this.nodes = new ArrayList<Node>(nodes);
    }

    public boolean isValid() {
        return position < nodes.size();
    }

    public Node node() {
        // Null past the end; there is no rewind.
        return isValid() ? nodes.get(position) : null;
    }

    public void advance() {
        position++;
    }

    /**
     * Same as isValid; next repeats advance.
     */
    public boolean ok() {
        return isValid();
    }

    public void next() {
        advance();
    }
}

package app.reflect;

import java.util.ArrayList;

/**
 * An ordered list of nodes; duplicates are allowed.
 */
public class NodeList extends ArrayList<Node> {

    public NodeList() {
    }

    public NodeList(final Node node) {
        add(node);
    }

    /**
     * Consumes the cursor: it is left past its end.
     */
    public NodeList(final NodeCursor cursor) {
        for (; cursor.isValid(); cursor.advance()) {
            add(cursor.node());
        }
    }

    public void addNode(final Node node) {
        add(node);
    }

    /** The first node, or null when the list is empty. */
    public Node firstNode() {
        return isEmpty() ? null : get(0);
    }

    /**
     * The cursor copies the list, so later changes to the list are not seen.
     */
    public NodeCursor nodes() {
        return new NodeCursor(this);
    }
}

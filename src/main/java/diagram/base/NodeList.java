package diagram.base;

/**
 * A node list as the layout code sees it.
 */
public class NodeList extends app.reflect.NodeList {

    public NodeList() {
    }

    /**
     * Uses up the cursor, leaving it past the last node; each node must be an app.reflect.Node.
     */
    public NodeList(final NodeCursor cursor) {
        for (; cursor.ok(); cursor.next()) {
            add((app.reflect.Node) cursor.node());
        }
    }
}

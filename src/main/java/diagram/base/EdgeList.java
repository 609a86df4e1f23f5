package diagram.base;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of edges.
 */
public class EdgeList extends ArrayList<Edge> {

    /** A cursor over a snapshot of the list. */
    public EdgeCursor edges() {
        // A snapshot: later changes to this list do not reach the cursor. Each element must be an
        // app.reflect.Edge or the cast throws.
        final List<app.reflect.Edge> edges = new ArrayList<app.reflect.Edge>();
        for (final Edge edge : this) {
            edges.add((app.reflect.Edge) edge);
        }
        return new app.reflect.EdgeCursor(edges);
    }
}

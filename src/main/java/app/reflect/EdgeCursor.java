/*
 * Iterates a copy of the given edges, so removing edges from the graph mid-walk never shifts it.
 * Position starts at 0 and only grows until toFirst rewinds it; ok, next and edge forward to
 * isValid, advance and current.
 */
package app.reflect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A forward cursor over a snapshot of edges; the graph may change while it runs.
 */
public class EdgeCursor implements f.graph.EdgeCursor, diagram.base.EdgeCursor {
    private final List<Edge> edges;
    private int position;

    public EdgeCursor(final Collection<? extends Edge> edges) {
        this.edges = new ArrayList<Edge>(edges);
    }

    public boolean isValid() {
        return position < edges.size();
    }

    public Edge current() {
        // Past the end this gives null, not an exception.
        return isValid() ? edges.get(position) : null;
    }

    public void advance() {
        position++;
    }

    public void toFirst() {
        position = 0;
    }

    public boolean ok() {
        return isValid();
    }

    public void next() {
        advance();
    }

    public Edge edge() {
        return current();
    }
}

package diagram.algo;

import java.util.ArrayList;
import java.util.List;

import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.Node;
import diagram.base.Graph;
import diagram.base.NodeList;

/**
 * Connected components of a graph, edges taken without direction.
 */
public final class Components {

    private Components() {
    }

    /**
     * The components; seeds are taken in node order, so each list starts with the lowest-index node of
     * its component, and the lists are ordered by that node. An empty graph gives an empty array.
     */
    public static NodeList[] find(final Graph graph) {
        // Indexed by node.index(); node indices must run 0 to nodeCount()-1, matching getNode(i).
        final boolean[] seen = new boolean[graph.nodeCount()];
        final List<NodeList> components = new ArrayList<NodeList>();
        for (int i = 0; i < graph.nodeCount(); i++) {
            if (seen[i]) {
                continue;
            }
            final NodeList component = new NodeList();
            // The seed is marked first, so a self-loop or an edge back to it does not add it
            // again.
            seen[i] = true;
            component.add(graph.getNode(i));
            // The component list doubles as the queue: nodes appended during the scan are reached
            // because size() is read each round.
            for (int next = 0; next < component.size(); next++) {
                final Node node = component.get(next);
                for (final EdgeCursor ec = node.edges(); ec.isValid(); ec.advance()) {
                    final Edge edge = ec.current();
                    // Whichever end is not this node; a self-loop gives the node itself, which is
                    // already marked.
                    final Node other = edge.source() == node ? edge.target() : edge.source();
                    if (!seen[other.index()]) {
                        seen[other.index()] = true;
                        component.add(other);
                    }
                }
            }
            components.add(component);
        }
        return components.toArray(new NodeList[components.size()]);
    }
}

/*
 * Checks a traversal over outgoing edges that collects, in discovery order, each edge that reaches
 * an unvisited node. It also checks the edge iterator behind the traversal. The iterator queues at
 * most one candidate edge in the context's pending queue and passes over edges that lead to
 * visited nodes.
 */
package f.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.Node;
import java.util.Arrays;
import org.junit.Test;

public class GraphContextTest {
    @Test
    public void traversalTakesEachEdgeToANewNodeOnce() {
        final Graph g = new Graph();
        final Node n0 = g.createNode();
        final Node n1 = g.createNode();
        final Node n2 = g.createNode();
        final Node n3 = g.createNode();
        final Edge e01 = g.createEdge(n0, n1);
        g.createEdge(n0, n0);
        final Edge e12 = g.createEdge(n1, n2);
        g.createEdge(n0, n2);
        g.createEdge(n3, n0);

        // The loop, the edge to the visited n2 and the in-edge from n3 are never taken.
        assertEquals(Arrays.asList(e01, e12), new GraphContext().traverse(n0));
    }

    @Test
    public void iteratorKeepsAtMostOneEdgeWaitingAndEnds() {
        final Graph g = new Graph();
        final Node n0 = g.createNode();
        g.createEdge(n0, n0);
        final Edge e1 = g.createEdge(n0, g.createNode());
        final Edge e2 = g.createEdge(n0, g.createNode());
        final GraphContext context = new GraphContext();
        // Marking n0 visited turns its own loop into an edge to a visited node, which the iterator
        // must skip.
        context.visited.set(n0.index());
        final ItemIterator it = new ItemIterator(context, n0);

        assertTrue(it.hasMoreEdges());
        // A second call without polling queues nothing more; the queue still holds only e1.
        assertTrue(it.hasMoreEdges());
        assertEquals(1, context.pendingEdges.size());
        assertSame(e1, context.pendingEdges.poll());
        assertTrue(it.hasMoreEdges());
        assertSame(e2, context.pendingEdges.poll());
        // Both real edges have been consumed and the loop skipped, so the iterator ends and leaves
        // the queue empty.
        assertFalse(it.hasMoreEdges());
        assertTrue(context.pendingEdges.isEmpty());
    }
}

/*
 * Checks an edge collector's bookkeeping. It starts empty, with all edges selectable and its
 * location at the shared origin point. It keeps added source and target edges in separate
 * iterators, and it reports not all selectable once the self-loop is added as a target.
 */
package f.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.Node;
import java.util.Iterator;
import org.junit.Test;

public class EdgeCollectorTest {
    @Test
    public void collectsEdgesAndKeepsALocation() {
        final Graph g = new Graph();
        final Node a = g.createNode();
        final Edge ab = g.createEdge(a, g.createNode());
        final Edge loop = g.createEdge(a, a);
        final EdgeCollector collector = new EdgeCollector();
        assertTrue(collector.isEmpty());
        assertTrue(collector.getAllSelectable());
        // assertSame checks that the default location is the ORIGIN instance itself, not an equal
        // copy.
        assertSame(f.T.Point.ORIGIN, collector.getLocation());

        collector.addSource(ab);
        assertFalse(collector.isEmpty());
        assertTrue(collector.getAllSelectable());
        collector.addTarget(loop);
        assertFalse(collector.getAllSelectable());
        final Iterator sources = collector.sourceIterator();
        assertSame(ab, sources.next());
        assertFalse(sources.hasNext());
        final Iterator targets = collector.targetIterator();
        assertSame(loop, targets.next());
        assertFalse(targets.hasNext());

        collector.setLocation(new f.T.Point(3, 4));
        // Reading back y = 4 shows that setLocation kept the given point.
        assertEquals(4, collector.getLocation().y, 0);
    }
}

/*
 * Checks that a port mapper built over a source view and a target view maps nodes and edges both
 * ways, pairing the ones made in the same order in the two graphs. It also checks that setView
 * rebuilds the pairing, so nodes created after construction get mapped too.
 */
package f.R;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.reflect.Edge;
import app.reflect.Node;
import org.junit.Test;

public class AbstractPortMapperTest {
    @Test
    public void mapsTheCopyBothWaysAndRebuildsOnANewView() {
        final ViewGraph source = new ViewGraph();
        final Node a = source.createNode();
        final Node b = source.createNode();
        final Edge ab = source.createEdge(a, b);
        final ViewGraph copy = new ViewGraph();
        final Node a2 = copy.createNode();
        final Node b2 = copy.createNode();
        final Edge ab2 = copy.createEdge(a2, b2);
        final GraphView sourceView = new GraphView(source);
        final GraphView targetView = new GraphView(copy);

        // The subclass body is empty; it exists only so the abstract mapper can be instantiated.
        final AbstractPortMapper mapper = new AbstractPortMapper(sourceView, null, targetView) {
        };
        assertSame(sourceView, mapper.getSourceView());
        assertSame(targetView, mapper.getTargetView());
        assertSame(b2, mapper.mapNodeToTarget(b));
        assertSame(a, mapper.mapNodeToSource(a2));
        assertSame(ab2, mapper.mapEdgeToTarget(ab));
        assertSame(ab, mapper.mapEdgeToSource(ab2));

        final Node c = source.createNode();
        final Node c2 = copy.createNode();
        // c and c2 were created after the mapper was built, so its mapping has no entry for c and
        // returns null until setView rebuilds it.
        assertNull(mapper.mapNodeToTarget(c));
        mapper.setView(targetView);
        assertSame(c2, mapper.mapNodeToTarget(c));
        assertSame(c, mapper.mapNodeToSource(c2));
    }
}

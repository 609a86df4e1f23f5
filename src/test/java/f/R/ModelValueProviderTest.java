/*
 * Checks that a provider bound to one edge resolves the values a model realizer stores per edge
 * and node. The same node gives different values through ab and ba, and a node with no value for
 * that edge gives null.
 */
package f.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.Node;
import org.junit.Test;

public class ModelValueProviderTest {
    @Test
    public void resolvesAgainstItsOwnEdge() {
        final Graph g = new Graph();
        final Node a = g.createNode();
        final Node b = g.createNode();
        final Edge ab = g.createEdge(a, b);
        final Edge ba = g.createEdge(b, a);
        final ModelRealizer realizer = new ModelRealizer();
        realizer.setValue(ab, a, "ab");
        realizer.setValue(ba, a, "ba");

        assertEquals("ab", realizer.forEdge(ab).resolve(a));
        assertEquals("ba", realizer.forEdge(ba).resolve(a));
        assertNull(realizer.forEdge(ab).resolve(b));
    }
}

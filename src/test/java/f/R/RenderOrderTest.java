/*
 * Checks that RenderOrder lists a graph's nodes in the graph's own order.
 */
package f.R;

import static org.junit.Assert.assertEquals;

import app.reflect.Graph;
import app.reflect.Node;
import java.util.Arrays;
import org.junit.Test;

public class RenderOrderTest {
    @Test
    public void listsTheNodesInWalkOrder() {
        final Graph g = new Graph();
        final Node a = g.createNode();
        final Node b = g.createNode();
        final Node c = g.createNode();
        // Removing b between creations shows that removed nodes are left out and that d follows c.
        g.removeNode(b);
        final Node d = g.createNode();

        assertEquals(Arrays.asList(a, c, d), new RenderOrder().getRenderOrder(g));
    }
}

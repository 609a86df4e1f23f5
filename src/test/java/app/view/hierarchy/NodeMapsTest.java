/*
 * Checks two per-node maps over a Graph2D: NodePositionMap gives a node's placement location and
 * NodeInsetsMap gives what computeInsets returns. Nodes with nothing to give all share one default
 * instance.
 */
package app.view.hierarchy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import app.geom.Insets;
import app.geom.Point;
import app.reflect.Node;
import app.view.Graph2D;
import app.view.Placement;

import org.junit.Test;

public class NodeMapsTest {
   @Test
   public void positionMapGivesPlacementOrSharedOrigin() {
      final Graph2D graph = new Graph2D();
      final Node placed = graph.createNode();
      final Point location = new Point(3, 4);
      // The map returns this Point itself, not a copy.
      graph.getRealizer(placed).setPlacement(new Placement(location));
      final NodePositionMap map = new NodePositionMap(graph);
      assertSame(location, map.get(placed));
      // A node without a placement gets an origin at 0, 0, and every such node gets that same
      // instance.
      final Point origin = (Point) map.get(graph.createNode());
      assertEquals(0.0, origin.getX(), 0.0);
      assertEquals(0.0, origin.getY(), 0.0);
      assertSame(origin, map.get(graph.createNode()));
   }

   @Test
   public void insetsMapGivesComputedOrSharedDefault() {
      final Graph2D graph = new Graph2D();
      final Node wide = graph.createNode();
      final Insets computed = new Insets(1, 2, 3, 4);
      final NodeInsetsMap map = new NodeInsetsMap(graph) {
         Insets computeInsets(final Graph2D viewGraph, final Node node) {
            // Null for every other node makes the map fall back to default insets of 15 on each
            // side, one instance shared by all such nodes.
            return (node == wide) ? computed : null;
         }
      };
      assertSame(computed, map.get(wide));
      final Insets fallback = (Insets) map.get(graph.createNode());
      assertNotSame(computed, fallback);
      assertArrayEquals(new double[] { 15, 15, 15, 15 }, new double[] { fallback.top, fallback.left, fallback.bottom, fallback.right }, 0.0);
      assertSame(fallback, map.get(graph.createNode()));
   }
}

/*
 * Per-node position lookup that returns the location of the node realizer's placement, or one
 * shared origin point at (0, 0) when the realizer has no placement.
 */
package app.view.hierarchy;

import app.util.DataMap;
import app.view.Graph2D;
import app.view.Placement;

public class NodePositionMap extends DataMap {
   private final Graph2D graph;
   private app.geom.Point origin;

   public NodePositionMap(final Graph2D graph) {
      this.origin = new app.geom.Point(0.0, 0.0);
      this.graph = graph;
   }

   public Object get(final Object o) {
      final Placement placement = this.graph.getRealizer((app.reflect.Node) o).getPlacement();
      if (placement != null) {
         return placement.getLocation();
      }
      return this.origin;
   }
}

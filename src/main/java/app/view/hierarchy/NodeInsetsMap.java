/*
 * Per-node insets lookup. Subclasses compute the insets from the view graph, and a null result
 * falls back to one shared default of 15 on every side.
 */
package app.view.hierarchy;

import app.util.DataMap;
import app.view.Graph2D;

abstract class NodeInsetsMap extends DataMap {
   final Graph2D graph;
   final app.geom.Insets defaultInsets;

   NodeInsetsMap(final Graph2D graph) {
      this.defaultInsets = new app.geom.Insets(15.0, 15.0, 15.0, 15.0);
      this.graph = graph;
   }

   public Object get(final Object o) {
      final app.geom.Insets insets = this.computeInsets(this.graph, (app.reflect.Node) o);
      return (insets == null) ? this.defaultInsets : insets;
   }

   abstract app.geom.Insets computeInsets(final Graph2D viewGraph, final app.reflect.Node node);
}

package app.view.hierarchy;

/**
 * The real end nodes of an edge that stands in, at an ancestor, for a connection between graphs.
 */
class EdgeInfo {
   private final app.reflect.Node source;
   private final app.reflect.Node target;

   EdgeInfo(final app.reflect.Node source, final app.reflect.Node target) {
      this.source = source;
      this.target = target;
   }

   app.reflect.Node getSource() {
      return this.source;
   }

   app.reflect.Node getTarget() {
      return this.target;
   }
}

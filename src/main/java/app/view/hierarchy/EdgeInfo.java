package app.view.hierarchy;

/**
 * The real end nodes of an edge that stands in, at an ancestor, for a connection between graphs.
 */
interface EdgeInfo {
   /**
    * GraphHierarchy.edgeInfo always returns null, so no instance is handed out there.
    */
   app.reflect.Node getSource();

   app.reflect.Node getTarget();
}

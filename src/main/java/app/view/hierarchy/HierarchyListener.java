package app.view.hierarchy;

/**
 * Receives the events of a {@link GraphHierarchy}.
 */
interface HierarchyListener {
   /**
    * Called with each event; getSource() gives the hierarchy that sent it.
    */
   void dispatch(HierarchyEvent event);
}

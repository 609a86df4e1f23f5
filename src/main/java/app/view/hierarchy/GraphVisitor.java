package app.view.hierarchy;

/**
 * Visits graphs one at a time.
 */
interface GraphVisitor {
   /**
    * Called once per graph; SelectionCollector and SelectionDetacher implement it.
    */
   void visit(app.reflect.Graph graph);
}

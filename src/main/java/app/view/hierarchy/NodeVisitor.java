package app.view.hierarchy;

/**
 * Visits nodes one at a time.
 */
interface NodeVisitor {
   void visitNode(app.reflect.Node node);
}

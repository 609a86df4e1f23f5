/*
 * Gathers visited nodes by appending each one passed to visitNode to the list supplied at
 * construction, in visit order.
 */
package app.view.hierarchy;

class NodeCollector implements NodeVisitor {
   private final GraphHierarchy owner;
   private final app.reflect.NodeList nodesToBeRemoved;

   NodeCollector(final GraphHierarchy owner, final app.reflect.NodeList nodesToBeRemoved) {
      this.owner = owner;
      this.nodesToBeRemoved = nodesToBeRemoved;
   }

   public void visitNode(final app.reflect.Node node) {
      this.nodesToBeRemoved.add(node);
   }
}

/*
 * Adapts a NestedElement to SelectionItem. Selection is read from the element but written through
 * the owning SelectionController, and getNode climbs past nested parents to the node of the
 * enclosing group.
 */
package app.view.selection;

final class SelectionState implements SelectionItem {
   private final NestedElement target;
   private final SelectionController owner;

   SelectionState(final SelectionController owner, final NestedElement target) {
      this.owner = owner;
      this.target = target;
   }

   public boolean isSelected() {
      return this.target.isSelected();
   }

   public void setSelected(final boolean b) {
      // Delegates to owner.setSelected with the target, so the controller performs the update.
      this.owner.setSelected(this.target, b);
   }

   public boolean isLeaf(final ElementGroup node) {
      return node.getMembers().isEmpty();
   }

   public SelectionNode getNode() {
      final int flag = SelectionNode.flag;
      // walk up through nested elements to the enclosing group
      Element source = this.target.getParent();
      while (source instanceof NestedElement) {
         source = ((NestedElement) source).getParent();
         if (flag != 0) {
            return null;
         }
         if (flag != 0) {
            break;
         }
      }
      // Null when the first ancestor that is not nested is not an ElementGroup, or when there is
      // no such ancestor.
      if (source instanceof ElementGroup) {
         return ((ElementGroup) source).getNode();
      }
      return null;
   }

   public long getMask() {
      // 1L << 32
      return 4294967296L;
   }
}

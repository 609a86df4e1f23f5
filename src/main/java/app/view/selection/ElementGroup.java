/*
 * A group element tied to the SelectionNode given at construction; its members list is filled by
 * the Element constructor whenever an element names this group as its parent.
 */
package app.view.selection;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A group of elements that belongs to a node.
 */
class ElementGroup extends Element {
   private final Collection<Element> members = new ArrayList<Element>();
   private final SelectionNode node;

   ElementGroup(final Element parent, final SelectionNode node) {
      super(parent);
      this.node = node;
   }

   Collection<Element> getMembers() {
      return this.members;
   }

   SelectionNode getNode() {
      return this.node;
   }
}

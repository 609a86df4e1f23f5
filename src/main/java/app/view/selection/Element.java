package app.view.selection;

/**
 * An element of an element tree. An element made inside a group becomes one of its members.
 */
class Element {
   private final Element parent;

   Element(final Element parent) {
      this.parent = parent;
      // The element is added while still being constructed, before any subclass fields are set.
      if (parent instanceof ElementGroup) {
         ((ElementGroup) parent).getMembers().add(this);
      }
   }

   /** The enclosing element, or null. */
   Element getParent() {
      return this.parent;
   }
}

package app.view.selection;

/**
 * Hands out selection items for nested elements and carries out their selection changes.
 */
class SelectionController {
   SelectionItem itemFor(final NestedElement element) {
      // A new item on every call; nothing is cached.
      return new SelectionState(this, element);
   }

   void setSelected(final NestedElement element, final boolean selected) {
      element.setSelected(selected);
   }
}

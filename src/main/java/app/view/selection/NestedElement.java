package app.view.selection;

/**
 * An element nested in another element, with a selected state.
 */
class NestedElement extends Element {
   /**
    * False until setSelected is called.
    */
   private boolean selected;

   NestedElement(final Element parent) {
      super(parent);
   }

   boolean isSelected() {
      return this.selected;
   }

   void setSelected(final boolean selected) {
      this.selected = selected;
   }
}

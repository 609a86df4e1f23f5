package app.view.selection;

/**
 * Something that can be selected, with a bit mask that tells its kind.
 */
interface SelectionItem {
   boolean isSelected();

   void setSelected(boolean selected);

   boolean isLeaf(ElementGroup group);

   SelectionNode getNode();

   /**
    * A long, so up to 64 kind bits fit.
    */
   long getMask();
}

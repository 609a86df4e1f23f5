package app.view.selection;

/**
 * The node that owns an element group.
 */
class SelectionNode {
   /**
    * Static, so every SelectionNode shares the one value.
    */
   static int flag;
}

package app.view;

/**
 * The text label of a node. Its text is set through {@link Graph2D#setLabelText}.
 */
public class NodeLabel {
   private final app.reflect.Node node;
   /**
    * Empty until the first setLabelText.
    */
   private String text = "";

   NodeLabel(final app.reflect.Node node) {
      this.node = node;
   }

   public app.reflect.Node getNode() {
      return this.node;
   }

   public String getText() {
      return this.text;
   }

   /**
    * Package access keeps text changes going through Graph2D, which fires the event.
    */
   void setText(final String text) {
      this.text = text;
   }
}

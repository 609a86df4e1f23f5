/*
 * Carries one property change with the Graph2D as its source and nothing mutable. Graph2D sends a
 * NodeLabel with "text" or a Node with "realizer".
 */
package app.view;

import java.util.EventObject;

/**
 * A property of a graph element changed: "text" of a {@link NodeLabel}, or "realizer" of a node.
 */
public class Graph2DEvent extends EventObject {
   private final Object subject;
   private final String propertyName;
   /**
    * Null for a realizer that was never set, since it comes from Map.put; "" for a label made on
    * its first setLabelText.
    */
   private final Object oldValue;
   private final Object newValue;

   public Graph2DEvent(final Graph2D graph, final Object subject, final String propertyName, final Object oldValue,
         final Object newValue) {
      super(graph);
      this.subject = subject;
      this.propertyName = propertyName;
      this.oldValue = oldValue;
      this.newValue = newValue;
   }

   public Graph2D getGraph2D() {
      // The cast holds because the constructor accepts only a Graph2D.
      return (Graph2D) this.getSource();
   }

   public Object getSubject() {
      return this.subject;
   }

   public String getPropertyName() {
      return this.propertyName;
   }

   public Object getOldValue() {
      return this.oldValue;
   }

   public Object getNewValue() {
      return this.newValue;
   }
}

package app.view;

import java.util.EventObject;

/**
 * The selected state of the subject changed; the graph tells the state.
 */
public class Graph2DSelectionEvent extends EventObject {
   private final Object subject;

   /**
    * Only the subject is carried; ask the graph's isSelected for the new state.
    */
   public Graph2DSelectionEvent(final Graph2D graph, final Object subject) {
      super(graph);
      this.subject = subject;
   }

   public Object getSubject() {
      return this.subject;
   }
}

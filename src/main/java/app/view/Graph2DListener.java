package app.view;

/**
 * Receives the property changes of a {@link Graph2D}.
 */
public interface Graph2DListener {
   /**
    * Called for every set, also when the value did not change.
    */
   void onGraph2DEvent(Graph2DEvent event);
}

package app.view;

/**
 * Receives the selection changes of a {@link Graph2D}.
 */
public interface Graph2DSelectionListener {
   /**
    * Called only when the selected state actually flips.
    */
   void onGraph2DSelectionEvent(Graph2DSelectionEvent event);
}

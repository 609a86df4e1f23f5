/*
 * Undoes SelectionCollector's registration by removing the model's relay from each visited graph,
 * both as graph listener and as selection listener; each graph must be a Graph2D.
 */
package app.view.hierarchy;

import app.view.Graph2D;

/**
 * Detaches the model's relay from each visited graph.
 */
class SelectionDetacher implements GraphVisitor {
   private final GraphSelectionModel model;

   SelectionDetacher(final GraphSelectionModel model) {
      this.model = model;
   }

   public void visit(final app.reflect.Graph graph) {
      graph.removeGraphListener(GraphSelectionModel.relayOf(this.model));
      ((Graph2D) graph).removeGraph2DSelectionListener(GraphSelectionModel.relayOf(this.model));
   }
}

/*
 * For each visited graph, registers the model's relay as graph listener and as selection listener,
 * then appends that graph's selected nodes to the caller's list.
 */
package app.view.hierarchy;

import app.view.Graph2D;

import java.util.List;

/**
 * Attaches the model's relay to each visited graph and gathers the graph's selected nodes.
 */
class SelectionCollector implements GraphVisitor {
   private final GraphSelectionModel model;
   private final List<app.reflect.Node> selected;

   SelectionCollector(final GraphSelectionModel model, final List<app.reflect.Node> selected) {
      this.model = model;
      this.selected = selected;
   }

   public void visit(final app.reflect.Graph graph) {
      // Each visited graph must be a Graph2D, or this cast fails.
      final Graph2D graph2D = (Graph2D) graph;
      graph2D.addGraphListener(GraphSelectionModel.relayOf(this.model));
      graph2D.addGraph2DSelectionListener(GraphSelectionModel.relayOf(this.model));
      // Selected nodes are appended in the graph's node order.
      for (final app.reflect.NodeCursor cursor = graph.nodes(); cursor.isValid(); cursor.advance()) {
         if (graph2D.isSelected(cursor.node())) {
            this.selected.add(cursor.node());
         }
      }
   }
}

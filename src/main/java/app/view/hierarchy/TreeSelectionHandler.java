package app.view.hierarchy;

import app.view.Graph2D;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

/**
 * Tree to graph: a node whose path is added to or removed from the tree selection is selected or
 * deselected in its graph. The model is marked updating meanwhile, so nothing echoes back.
 */
class TreeSelectionHandler implements TreeSelectionListener {
   private final GraphSelectionModel model;

   TreeSelectionHandler(final GraphSelectionModel model) {
      this.model = model;
   }

   public void valueChanged(final TreeSelectionEvent event) {
      // Changes made by SelectionRelay arrive here too; returning stops them from looping back to
      // the graph.
      if (this.model.isUpdating()) {
         return;
      }
      this.model.setUpdating(true);
      // getPaths holds only the changed paths; isAddedPath(i) tells whether path i was added or
      // removed.
      final TreePath[] paths = event.getPaths();
      for (int i = 0; i < paths.length; ++i) {
         final Object last = paths[i].getLastPathComponent();
         // Skips graph paths and nodes no longer in a graph.
         if (last instanceof app.reflect.Node && ((app.reflect.Node) last).getGraph() != null) {
            final app.reflect.Node node = (app.reflect.Node) last;
            ((Graph2D) node.getGraph()).setSelected(node, event.isAddedPath(i));
         }
      }
      this.model.setUpdating(false);
   }
}

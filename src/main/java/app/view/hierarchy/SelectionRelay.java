/*
 * Selection events either sync at once or are queued while a batch is open. Events that arrive
 * while the model is marked updating are skipped, so this relay's own writes and those of the tree
 * handler are not echoed.
 */
package app.view.hierarchy;

import app.view.Graph2D;
import app.view.Graph2DSelectionEvent;
import app.view.Graph2DSelectionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.tree.TreePath;

/**
 * Graph to tree: a node selected or deselected in its graph has its path added to or removed from
 * the tree selection. Inside a graph batch (12 ... 13) the nodes are gathered and synced when the
 * outermost batch ends. Paths of removed nodes are then pruned, as after each removal (3).
 */
class SelectionRelay implements app.reflect.GraphListener, Graph2DSelectionListener {
   private final GraphSelectionModel model;
   private final List<app.reflect.Node> pending = new ArrayList<app.reflect.Node>();
   /**
    * Depth of open PRE_EVENT batches; the pending nodes are flushed only when it returns to zero.
    */
   private int nesting;

   SelectionRelay(final GraphSelectionModel model) {
      this.model = model;
   }

   public void onGraphEvent(final app.reflect.GraphEvent event) {
      if (event.getType() == app.reflect.GraphEvent.PRE_EVENT) {
         ++this.nesting;
      } else if (event.getType() == app.reflect.GraphEvent.POST_EVENT && --this.nesting == 0) {
         for (final app.reflect.Node node : this.pending) {
            this.sync(node);
         }
         this.pending.clear();
         this.prune();
      } else if (event.getType() == app.reflect.GraphEvent.POST_NODE_REMOVAL && this.nesting == 0) {
         this.prune();
      }
   }

   public void onGraph2DSelectionEvent(final Graph2DSelectionEvent event) {
      if (GraphSelectionModel.isUpdatingOf(this.model) || !(event.getSubject() instanceof app.reflect.Node)) {
         return;
      }
      if (this.nesting > 0) {
         // A node may be queued more than once, but sync reads its current state, so repeats
         // agree.
         this.pending.add((app.reflect.Node) event.getSubject());
      } else {
         this.sync((app.reflect.Node) event.getSubject());
      }
   }

   private void sync(final app.reflect.Node node) {
      // A node already taken out of its graph has no path to build, so its event is dropped.
      if (node.getGraph() == null) {
         return;
      }
      final TreePath path = new TreePath(this.model.hierarchy.pathTo(node)).pathByAddingChild(node);
      // The updating mark makes TreeSelectionHandler ignore the tree event that this change fires.
      this.model.setUpdating(true);
      if (((Graph2D) node.getGraph()).isSelected(node)) {
         this.model.addSelectionPath(path);
      } else {
         this.model.removeSelectionPath(path);
      }
      this.model.setUpdating(false);
   }

   private void prune() {
      final TreePath[] paths = this.model.getSelectionPaths();
      if (paths == null) {
         return;
      }
      final List<TreePath> kept = new ArrayList<TreePath>(Arrays.asList(paths));
      this.model.pruneStalePaths(kept);
      // Sets the selection again only when the kept list shrank, so an unchanged selection fires
      // no event.
      if (kept.size() < paths.length) {
         this.model.setUpdating(true);
         this.model.setSelectionPaths(kept.toArray(new TreePath[kept.size()]));
         this.model.setUpdating(false);
      }
   }
}

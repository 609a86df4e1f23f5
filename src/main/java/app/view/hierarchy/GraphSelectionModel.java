/*
 * Swing tree selection model bound to a graph hierarchy. On construction it walks every graph
 * below the root and gathers nodes through a SelectionCollector. It then replays each node as a
 * graph selection event into its SelectionRelay, inside one batch. Only after that does it attach
 * a TreeSelectionHandler for later tree selection changes. dispose undoes this and cuts the link
 * to the hierarchy, while the static accessors expose the relay and the updating flag within the
 * package.
 */
package app.view.hierarchy;

import app.view.Graph2D;
import app.view.Graph2DSelectionEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

public class GraphSelectionModel extends DefaultTreeSelectionModel {
   GraphHierarchy hierarchy;
   private boolean updating;
   private SelectionRelay eventRelay;
   private TreeSelectionHandler selectionListener;

   public boolean isUpdating() {
      return this.updating;
   }

   public void setUpdating(final boolean updating) {
      this.updating = updating;
   }

   public GraphSelectionModel(final GraphHierarchy hierarchy) {
      super();
      final boolean flag = GraphHierarchy.flag;
      this.hierarchy = hierarchy;
      final ArrayList<app.reflect.Node> nodes = new ArrayList<app.reflect.Node>();
      this.eventRelay = new SelectionRelay(this);
      // SelectionCollector fills nodes during the walk; the replay below starts only after the
      // walk has ended.
      collectNodes(hierarchy.getRootGraph(), hierarchy, new SelectionCollector(this, nodes));
      if (!nodes.isEmpty()) {
         final app.reflect.Graph root = hierarchy.getRootGraph();
         // the replayed selection events are bracketed by the events that begin and end a batch
         this.eventRelay.onGraphEvent(new app.reflect.GraphEvent(root, app.reflect.GraphEvent.PRE_EVENT, null));
         final Iterator<app.reflect.Node> iterator = nodes.iterator();
         while (iterator.hasNext()) {
            final app.reflect.Node node = iterator.next();
            // Each node's graph is cast to Graph2D, so every collected node must live in a
            // Graph2D.
            this.eventRelay.onGraph2DSelectionEvent(new Graph2DSelectionEvent((Graph2D) node.getGraph(), node));
            if (flag) {
               return;
            }
            if (flag) {
               break;
            }
         }
         this.eventRelay.onGraphEvent(new app.reflect.GraphEvent(root, app.reflect.GraphEvent.POST_EVENT, null));
      }
      // The handler is attached only after the replay, so tree selection changes made during the
      // replay reach no TreeSelectionHandler.
      this.addTreeSelectionListener(this.selectionListener = new TreeSelectionHandler(this));
   }

   /**
    * Call once: after dispose, hierarchy is null, and a second call throws NullPointerException.
    */
   public void dispose() {
      // The listener is removed before the detaching walk, so changes made while detaching no
      // longer reach it.
      this.removeTreeSelectionListener(this.selectionListener);
      this.selectionListener = null;
      collectNodes(this.hierarchy.getRootGraph(), this.hierarchy, new SelectionDetacher(this));
      this.eventRelay = null;
      this.hierarchy = null;
   }

   /**
    * Visits graphs, not nodes, in post-order. For a root R holding node A whose inner graph is G,
    * G is visited before R.
    */
   private static void collectNodes(final app.reflect.Graph graph, final GraphHierarchy hierarchy, final GraphVisitor visitor) {
      final boolean flag = GraphHierarchy.flag;
      final app.reflect.NodeCursor iterator = graph.nodes();
      while (iterator.isValid()) {
         final app.reflect.Node node = iterator.node();
         if (flag) {
            return;
         }
         if (hierarchy.hasInnerGraph(node)) {
            collectNodes(hierarchy.getInnerGraph(node), hierarchy, visitor);
         }
         iterator.advance();
         if (flag) {
            break;
         }
      }
      visitor.visit(graph);
   }

   void pruneStalePaths(final Collection collection) {
      final boolean flag = GraphHierarchy.flag;
      // drops paths that pass through a node which no longer belongs to a graph
      final Iterator<TreePath> iterator = collection.iterator();
      while (iterator.hasNext()) {
         // Walks from the path's last component toward the root. The first node found outside any
         // graph removes the whole path from the collection and ends the walk. The collection's
         // iterator must support remove.
         for (TreePath treePath = iterator.next(); treePath != null; treePath = treePath.getParentPath()) {
            final Object lastPathComponent = treePath.getLastPathComponent();
            final boolean isNode = lastPathComponent instanceof app.reflect.Node;
            if (flag) {
               break;
            }
            if (isNode && ((app.reflect.Node) lastPathComponent).getGraph() == null) {
               iterator.remove();
               if (!flag) {
                  break;
               }
            }
         }
      }
   }

   static SelectionRelay relayOf(final GraphSelectionModel graphSelectionModel) {
      return graphSelectionModel.eventRelay;
   }

   static boolean isUpdatingOf(final GraphSelectionModel graphSelectionModel) {
      return graphSelectionModel.updating;
   }
}

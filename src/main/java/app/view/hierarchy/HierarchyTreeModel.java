package app.view.hierarchy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * A Swing tree of a graph hierarchy that follows its changes. The root graph is the root; the
 * children of the root are its nodes, and the children of a folder node are the nodes of its inner
 * graph, in graph order or, when sorted, by label text.
 */
public class HierarchyTreeModel implements TreeModel {
   final GraphHierarchy hierarchy;
   List<TreeModelListener> listeners;
   /** Each tree parent with its children as the listeners last saw them. */
   Map indexCache = new HashMap();
   private Comparator comparator;

   public HierarchyTreeModel(final GraphHierarchy hierarchy) {
      this.hierarchy = hierarchy;
      // The cache is filled before the dispatcher is registered, so the first event already finds
      // the lists the listeners start from.
      this.afterChange();
      hierarchy.addHierarchyListener(new TreeEventDispatcher(this));
   }

   /** Orders the children by label text, or back in graph order; the listeners see a new structure. */
   public void setSorted(final boolean sorted) {
      this.comparator = sorted ? new NodeComparator() : null;
      this.afterChange();
      if (this.listeners != null) {
         final TreeModelEvent event = new TreeModelEvent(this, new Object[] { this.getRoot() });
         // A copy is iterated, so a listener may add or remove listeners while being notified.
         for (final TreeModelListener listener : new ArrayList<TreeModelListener>(this.listeners)) {
            listener.treeStructureChanged(event);
         }
      }
   }

   public Object getRoot() {
      return this.hierarchy.getRootGraph();
   }

   public Object getChild(final Object parent, final int index) {
      // Children are rebuilt, and sorted again, on every call. An index out of range throws
      // IndexOutOfBoundsException.
      return this.children(parent).get(index);
   }

   public int getChildCount(final Object parent) {
      return this.children(parent).size();
   }

   public boolean isLeaf(final Object node) {
      // A graph is never a leaf, and neither is a node with an inner graph, even an empty one.
      return node instanceof app.reflect.Node && !this.hierarchy.hasInnerGraph((app.reflect.Node) node);
   }

   /**
    * Tree edits are ignored; the tree never changes the graphs.
    */
   public void valueForPathChanged(final TreePath path, final Object newValue) {
   }

   public int getIndexOfChild(final Object parent, final Object child) {
      return this.children(parent).indexOf(child);
   }

   public void addTreeModelListener(final TreeModelListener listener) {
      if (this.listeners == null) {
         this.listeners = new ArrayList<TreeModelListener>();
      }
      this.listeners.add(listener);
   }

   public void removeTreeModelListener(final TreeModelListener listener) {
      if (this.listeners != null) {
         this.listeners.remove(listener);
      }
   }

   /** The current children of a tree parent: the root graph or a folder node. */
   private List<app.reflect.Node> children(final Object parent) {
      // A node without an inner graph gives null here, and so no children.
      final app.reflect.Graph graph = (parent instanceof app.reflect.Node) ? this.hierarchy.getInnerGraph((app.reflect.Node) parent)
            : (app.reflect.Graph) parent;
      final List<app.reflect.Node> children = new ArrayList<app.reflect.Node>();
      if (graph != null) {
         children.addAll(new app.reflect.NodeList(graph.nodes()));
      }
      if (this.comparator != null) {
         Collections.sort(children, this.comparator);
      }
      return children;
   }

   private Object treeParent(final app.reflect.Node node) {
      final app.reflect.Node anchor = this.hierarchy.getAnchorNode(node.getGraph());
      // A node whose graph has no anchor node sits directly under the root graph.
      return (anchor != null) ? anchor : this.hierarchy.getRootGraph();
   }

   void beforeFlush() {
   }

   /** The listeners now see the current tree: the cached children are taken again from the graphs. */
   void afterChange() {
      this.indexCache.clear();
      // Recurses through every folder, so each tree parent gets an entry.
      this.cacheChildren(this.getRoot());
   }

   private void cacheChildren(final Object parent) {
      final List<app.reflect.Node> children = this.children(parent);
      this.indexCache.put(parent, children);
      for (final app.reflect.Node child : children) {
         if (this.hierarchy.hasInnerGraph(child)) {
            this.cacheChildren(child);
         }
      }
   }

   /** Drops the node's own cached children. */
   void uncache(final app.reflect.Node node) {
      this.indexCache.remove(node);
   }

   static boolean isSorted(final HierarchyTreeModel model) {
      return model.comparator != null;
   }

   static int childIndex(final HierarchyTreeModel model, final app.reflect.Node node) {
      return model.children(model.treeParent(node)).indexOf(node);
   }

   /**
    * The index the listeners last saw for the node, wherever it is now; the node leaves that cached
    * list. A node not cached gives its current index.
    */
   static int removalIndex(final HierarchyTreeModel model, final app.reflect.Node node) {
      // The lists are searched in no set order; the first list holding the node loses it, so a
      // later insertion does not find it there again.
      for (final Iterator iterator = model.indexCache.values().iterator(); iterator.hasNext();) {
         final List seen = (List) iterator.next();
         final int index = seen.indexOf(node);
         if (index >= 0) {
            seen.remove(index);
            return index;
         }
      }
      // Reached when no cached list holds the node; the index is then taken from the graphs'
      // current order.
      return childIndex(model, node);
   }

   /**
    * The node's index under its tree parent among the children the listeners have seen; the node
    * joins that cached list there.
    */
   static int insertionIndex(final HierarchyTreeModel model, final app.reflect.Node node) {
      final Object parent = model.treeParent(node);
      List seen = (List) model.indexCache.get(parent);
      if (seen == null) {
         seen = new ArrayList();
         model.indexCache.put(parent, seen);
      }
      // A node already cached keeps its cached index and is not added twice.
      int index = seen.indexOf(node);
      if (index < 0) {
         // Only siblings the listeners have seen and that come before the node now are counted.
         // Example: current [a, n, b, c], seen [a, c] gives 1, and seen becomes [a, n, c].
         index = 0;
         for (final app.reflect.Node child : model.children(parent)) {
            if (child == node) {
               break;
            }
            if (seen.contains(child)) {
               ++index;
            }
         }
         seen.add(index, node);
      }
      return index;
   }
}

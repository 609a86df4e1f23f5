/*
 * Translates hierarchy events into Swing tree model events for the listeners of a
 * HierarchyTreeModel. Types 10 and 11 open and close batches, and nesting counts the open ones.
 * Outside a batch each change fires at once; inside one it is queued as a PendingTreeEvent whose
 * kind byte is 0 for removed, 1 for inserted and 2 for changed. Closing the outermost batch calls
 * beforeFlush, delivers the queue either as it stands or as one structure change, then clears it
 * and calls afterChange. Moves, and relabels in a sorted model, are expressed as a removal
 * followed by an insertion.
 */
package app.view.hierarchy;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

class TreeEventDispatcher implements HierarchyListener {
   private final HierarchyTreeModel owner;
   /**
    * Number of batches open now; events are queued whenever it is not zero, so every type 10 needs
    * a matching type 11.
    */
   private int nesting;
   /**
    * Pending events in arrival order, emptied only when the outermost batch closes.
    */
   private List events;

   TreeEventDispatcher(final HierarchyTreeModel owner) {
      this.owner = owner;
      this.events = new ArrayList();
   }

   public void dispatch(final HierarchyEvent event) {
      final boolean flag = GraphHierarchy.flag;
      switch (event.getType()) {
         // 10 opens a batch of changes, 11 closes it and delivers what was queued
         case 10: {
            ++this.nesting;
            if (!flag) {
               return;
            }
         }
         case 11: {
            --this.nesting;
            // A nested close only lowers the count; delivery waits for the outermost close.
            if (this.nesting != 0) {
               return;
            }
            // beforeFlush runs before any queued event is delivered, and afterChange runs after
            // the queue is cleared.
            this.owner.beforeFlush();
            flushDone:
            {
               queueHandled:
               {
                  // Zero or one queued event is delivered as it stands; two or more collapse into
                  // a single structure change.
                  if (this.events.size() > 1) {
                     // Above 500 queued events the whole tree from the root is reported as
                     // changed, without scanning the queue.
                     if (this.events.size() > 500) {
                        final TreeModelEvent treeModelEvent = new TreeModelEvent(this, new Object[] { this.owner.getRoot() });
                        this.fireStructureChanged(treeModelEvent);
                        if (!flag) {
                           break queueHandled;
                        }
                     }
                     // several queued changes are reported as one structure change below their common graph
                     app.reflect.Graph layer = null;
                     scan:
                     {
                        // Narrows layer to the common ancestor of the graphs of all queued last
                        // path components. A component that is not a node widens it to the root
                        // graph at once. With nodes in graphs G1 and G2, layer becomes
                        // commonAncestor(G1, G2). A node with no graph is skipped, unless it comes
                        // first, in which case the next node's graph starts the search.
                        for (int i = 0, size = this.events.size(); i < size; ++i) {
                           final Object lastPathComponent = ((PendingTreeEvent) this.events.get(i)).event.getTreePath().getLastPathComponent();
                           if (flag) {
                              break scan;
                           }
                           if (!(lastPathComponent instanceof app.reflect.Node)) {
                              layer = this.owner.hierarchy.getRootGraph();
                              break;
                           }
                           final app.reflect.Graph graph = ((app.reflect.Node) lastPathComponent).getGraph();
                           if (layer == null) {
                              layer = graph;
                              if (!flag) {
                                 continue;
                              }
                           }
                           if (graph != null) {
                              layer = this.owner.hierarchy.commonAncestor(layer, graph);
                              if (flag) {
                                 layer = this.owner.hierarchy.getRootGraph();
                                 break;
                              }
                           }
                           if (flag) {
                              break;
                           }
                        }
                        // The structure change fires at the path to layer; it falls back to the
                        // tree root only when no queued node had a graph.
                        if (layer != null) {
                           final Object[] path = this.owner.hierarchy.pathTo(layer);
                           final TreePath treePath = new TreePath(path);
                           final TreeModelEvent treeModelEvent = new TreeModelEvent(this, treePath);
                           this.fireStructureChanged(treeModelEvent);
                           break queueHandled;
                        }
                        final TreeModelEvent treeModelEvent = new TreeModelEvent(this, new Object[] { this.owner.getRoot() });
                        this.fireStructureChanged(treeModelEvent);
                     }
                     if (!flag) {
                        break queueHandled;
                     }
                  }
                  // With one queued event it is replayed through PendingTreeEvent.fire to the
                  // model's listeners; with none, nothing is sent.
                  for (int j = 0, size = this.events.size(); j < size; ++j) {
                     ((PendingTreeEvent) this.events.get(j)).fire(this.owner.listeners);
                     if (flag) {
                        break flushDone;
                     }
                     if (flag) {
                        break;
                     }
                  }
               }
               // The queue is cleared on every flush, whichever way it was delivered.
               this.events.clear();
               this.owner.afterChange();
            }
            if (!flag) {
               return;
            }
         }
         case 0: {
            final app.reflect.Node node = (app.reflect.Node) event.getData();
            final Object[] path = this.owner.hierarchy.pathTo(node);
            final int[] childIndices = {HierarchyTreeModel.insertionIndex(this.owner, node)};
            final Object[] children = {node};
            final TreeModelEvent treeModelEvent = new TreeModelEvent(this, path, childIndices, children);
            // Outside a batch the insertion fires now; inside one it is queued as kind 1 for
            // delivery at the close.
            if (this.nesting == 0) {
               this.fireNodesInserted(treeModelEvent);
               if (!flag) {
                  return;
               }
            }
            this.events.add(new PendingTreeEvent(treeModelEvent, (byte) 1));
            if (!flag) {
               return;
            }
         }
         case 1: {
            final app.reflect.Node node = (app.reflect.Node) event.getData();
            final Object[] path = this.owner.hierarchy.pathTo(node);
            final int[] childIndices = new int[1];
            final Object[] children = new Object[1];
            children[0] = node;
            // The removal index is read first and the node's indexCache entry dropped afterwards,
            // so no cached index for the node outlives the removal.
            childIndices[0] = HierarchyTreeModel.removalIndex(this.owner, node);
            this.owner.indexCache.remove(node);
            final TreeModelEvent treeModelEvent = new TreeModelEvent(this, path, childIndices, children);
            if (this.nesting == 0) {
               this.fireNodesRemoved(treeModelEvent);
               if (!flag) {
                  return;
               }
            }
            this.events.add(new PendingTreeEvent(treeModelEvent, (byte) 0));
            if (!flag) {
               return;
            }
         }
         case 4: {
            // Type 4 matters only for a sorted model, where it falls through to the re-sort path
            // of type 2; otherwise it is ignored.
            if (!HierarchyTreeModel.isSorted(this.owner)) {
               return;
            }
         }
         case 2: {
            final app.reflect.Node node = (app.reflect.Node) event.getData();
            final Object[] path = this.owner.hierarchy.pathTo(node);
            final int[] childIndices = new int[1];
            final Object[] children = new Object[1];
            // In an unsorted model the node keeps its slot, so one change event at its current
            // child index is enough.
            if (!HierarchyTreeModel.isSorted(this.owner)) {
               childIndices[0] = HierarchyTreeModel.childIndex(this.owner, node);
               children[0] = node;
               final TreeModelEvent treeModelEvent = new TreeModelEvent(this, path, childIndices, children);
               if (this.nesting == 0) {
                  this.fireNodesChanged(treeModelEvent);
                  if (!flag) {
                     return;
                  }
               }
               this.events.add(new PendingTreeEvent(treeModelEvent, (byte) 2));
               if (!flag) {
                  return;
               }
            }
            // otherwise the node is reported as removed and inserted again
            this.owner.uncache(node);
            // After uncache, removalIndex gives the old slot; insertionIndex, read after the
            // removal has been fired or queued, gives the slot the node now sorts into. Both
            // events share one parent path.
            childIndices[0] = HierarchyTreeModel.removalIndex(this.owner, node);
            children[0] = node;
            final TreeModelEvent removedEvent = new TreeModelEvent(this, path, childIndices, children);
            removal:
            {
               if (this.nesting == 0) {
                  this.fireNodesRemoved(removedEvent);
                  if (!flag) {
                     break removal;
                  }
               }
               this.events.add(new PendingTreeEvent(removedEvent, (byte) 0));
            }
            final int[] insertedIndices = new int[1];
            final Object[] insertedChildren = new Object[1];
            insertedIndices[0] = HierarchyTreeModel.insertionIndex(this.owner, node);
            insertedChildren[0] = node;
            final TreeModelEvent insertedEvent = new TreeModelEvent(this, path, insertedIndices, insertedChildren);
            if (this.nesting == 0) {
               this.fireNodesInserted(insertedEvent);
               // afterChange follows only an immediate insertion; queued insertions get it when
               // the batch flushes.
               this.owner.afterChange();
               if (!flag) {
                  return;
               }
            }
            this.events.add(new PendingTreeEvent(insertedEvent, (byte) 1));
            if (!flag) {
               return;
            }
         }
         case 3:
         case 8: {
            final app.reflect.NodeList nodes = (app.reflect.NodeList) event.getData();
            // Every moved node is first reported as removed under graphPath of the event graph.
            // All of them are then reported as inserted under pathTo of the first node, so the
            // whole list is treated as sharing one parent.
            Object[] path = this.owner.hierarchy.graphPath(event.getGraph(), true);
            app.reflect.NodeCursor cursor = nodes.nodes();
            // The outer loop reports removals until the cursor runs out, then restarts the cursor
            // for the inner insertion loop.
            while (true) {
               int proceed = 0;
               int phase;
               if (cursor.isValid()) {
                  final app.reflect.Node node = cursor.node();
                  this.owner.uncache(node);
                  final int[] childIndices = {HierarchyTreeModel.removalIndex(this.owner, node)};
                  final Object[] children = {node};
                  final TreeModelEvent treeModelEvent = new TreeModelEvent(this, path, childIndices, children);
                  proceed = this.nesting;
                  if (flag) {
                     phase = 1;
                  } else {
                     removal:
                     {
                        if (proceed == 0) {
                           this.fireNodesRemoved(treeModelEvent);
                           if (!flag) {
                              break removal;
                           }
                        }
                        this.events.add(new PendingTreeEvent(treeModelEvent, (byte) 0));
                     }
                     cursor.advance();
                     if (!flag) {
                        continue;
                     }
                     path = this.owner.hierarchy.pathTo(nodes.firstNode());
                     cursor = nodes.nodes();
                     phase = 0;
                  }
               } else {
                  // all nodes were reported as removed, now report them as inserted
                  path = this.owner.hierarchy.pathTo(nodes.firstNode());
                  cursor = nodes.nodes();
                  phase = 0;
               }
               // Two-phase step: phase 0 records whether the cursor still has a node, and phase 1
               // returns if it has none or else reports that node as inserted and goes back to
               // phase 0.
               while (true) {
                  if (phase != 0) {
                     if (proceed == 0) {
                        return;
                     }
                     final app.reflect.Node node = cursor.node();
                     final int[] childIndices = {HierarchyTreeModel.insertionIndex(this.owner, node)};
                     final Object[] children = {node};
                     final TreeModelEvent treeModelEvent = new TreeModelEvent(this, path, childIndices, children);
                     insertion:
                     {
                        if (this.nesting == 0) {
                           this.fireNodesInserted(treeModelEvent);
                           this.owner.afterChange();
                           if (!flag) {
                              break insertion;
                           }
                        }
                        this.events.add(new PendingTreeEvent(treeModelEvent, (byte) 1));
                     }
                     // A moved node with an inner graph also has its whole inner subtree reported
                     // as inserted.
                     if (this.owner.hierarchy.hasInnerGraph(node)) {
                        this.queueChildren(node);
                     }
                     cursor.advance();
                     if (flag) {
                        return;
                     }
                     phase = 0;
                  } else {
                     proceed = cursor.isValid() ? 1 : 0;
                     phase = 1;
                  }
               }
            }
         }
      }
   }

   /**
    * Reports every node below node's inner graph as inserted, depth first in pre-order. For inner
    * nodes A, which holds B, and C, it emits A, B, C, each under the path of its own graph at its
    * childIndex.
    */
   private void queueChildren(final app.reflect.Node node) {
      final boolean flag = GraphHierarchy.flag;
      final app.reflect.Graph innerGraph = this.owner.hierarchy.getInnerGraph(node);
      final Object[] path = this.owner.hierarchy.pathTo(innerGraph);
      final int[] childIndices = new int[1];
      final Object[] children = new Object[1];
      final app.reflect.NodeCursor cursor = innerGraph.nodes();
      while (cursor.isValid()) {
         final app.reflect.Node child = cursor.node();
         childIndices[0] = HierarchyTreeModel.childIndex(this.owner, child);
         children[0] = child;
         final TreeModelEvent treeModelEvent = new TreeModelEvent(this, path, childIndices, children);
         insertion:
         {
            if (this.nesting == 0) {
               this.fireNodesInserted(treeModelEvent);
               if (!flag) {
                  break insertion;
               }
            }
            this.events.add(new PendingTreeEvent(treeModelEvent, (byte) 1));
         }
         if (this.owner.hierarchy.hasInnerGraph(child)) {
            this.queueChildren(child);
         }
         cursor.advance();
         if (flag) {
            break;
         }
      }
   }

   /**
    * Copies the listeners into an array before calling them, so a listener that adds or removes
    * listeners during the callback does not disturb this loop; a null or empty list sends nothing.
    * The other fire methods below work the same way.
    */
   private void fireNodesInserted(final TreeModelEvent treeModelEvent) {
      final boolean flag = GraphHierarchy.flag;
      if (this.owner.listeners != null && !this.owner.listeners.isEmpty()) {
         final TreeModelListener[] listeners = new TreeModelListener[this.owner.listeners.size()];
         this.owner.listeners.toArray(listeners);
         for (int i = 0; i < listeners.length; ++i) {
            listeners[i].treeNodesInserted(treeModelEvent);
            if (flag) {
               break;
            }
         }
      }
   }

   private void fireNodesChanged(final TreeModelEvent treeModelEvent) {
      final boolean flag = GraphHierarchy.flag;
      if (this.owner.listeners != null && !this.owner.listeners.isEmpty()) {
         final TreeModelListener[] listeners = new TreeModelListener[this.owner.listeners.size()];
         this.owner.listeners.toArray(listeners);
         for (int i = 0; i < listeners.length; ++i) {
            listeners[i].treeNodesChanged(treeModelEvent);
            if (flag) {
               break;
            }
         }
      }
   }

   private void fireStructureChanged(final TreeModelEvent treeModelEvent) {
      final boolean flag = GraphHierarchy.flag;
      if (this.owner.listeners != null && !this.owner.listeners.isEmpty()) {
         final TreeModelListener[] listeners = new TreeModelListener[this.owner.listeners.size()];
         this.owner.listeners.toArray(listeners);
         for (int i = 0; i < listeners.length; ++i) {
            listeners[i].treeStructureChanged(treeModelEvent);
            if (flag) {
               break;
            }
         }
      }
   }

   private void fireNodesRemoved(final TreeModelEvent treeModelEvent) {
      final boolean flag = GraphHierarchy.flag;
      if (this.owner.listeners != null && !this.owner.listeners.isEmpty()) {
         final TreeModelListener[] listeners = new TreeModelListener[this.owner.listeners.size()];
         this.owner.listeners.toArray(listeners);
         for (int i = 0; i < listeners.length; ++i) {
            listeners[i].treeNodesRemoved(treeModelEvent);
            if (flag) {
               break;
            }
         }
      }
   }
}

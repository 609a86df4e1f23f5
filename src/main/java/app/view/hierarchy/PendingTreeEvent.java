/*
 * Holds one tree model event and later delivers it to each listener in a list; kind 1 calls
 * treeNodesInserted, 0 treeNodesRemoved, and any other value treeNodesChanged.
 */
package app.view.hierarchy;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * A tree event held back during a batch, with its kind: 1 inserted, 0 removed, 2 changed.
 */
class PendingTreeEvent {
   final TreeModelEvent event;
   private final byte kind;

   PendingTreeEvent(final TreeModelEvent event, final byte kind) {
      this.event = event;
      this.kind = kind;
   }

   void fire(final List listeners) {
      if (listeners == null || listeners.isEmpty()) {
         return;
      }
      // Delivers from an array copy, so listeners added or removed during delivery do not disturb
      // this loop.
      final TreeModelListener[] array = new TreeModelListener[listeners.size()];
      listeners.toArray(array);
      for (int i = 0; i < array.length; ++i) {
         if (this.kind == 1) {
            array[i].treeNodesInserted(this.event);
         } else if (this.kind == 0) {
            array[i].treeNodesRemoved(this.event);
         } else {
            array[i].treeNodesChanged(this.event);
         }
      }
   }
}

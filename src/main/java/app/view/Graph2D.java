package app.view;

import f.R.ClassRefCache;
import f.R.DebugFlags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A graph whose nodes have a label, a realizer and a selected state. Changes of label or realizer
 * are told to the {@link Graph2DListener}s, selection changes to the {@link Graph2DSelectionListener}s.
 */
public class Graph2D extends app.reflect.Graph {
   private final Map<app.reflect.Node, NodeLabel> labels = new HashMap<app.reflect.Node, NodeLabel>();
   private final Map<app.reflect.Node, DebugFlags> realizers = new HashMap<app.reflect.Node, DebugFlags>();
   private final List<Graph2DListener> listeners = new ArrayList<Graph2DListener>();
   private final List<Graph2DSelectionListener> selectionListeners = new ArrayList<Graph2DSelectionListener>();

   /** The node's label text, "" when none was set. */
   public String getLabelText(final app.reflect.Node node) {
      final NodeLabel label = this.labels.get(node);
      return (label != null) ? label.getText() : "";
   }

   public void setLabelText(final app.reflect.Node node, final String text) {
      NodeLabel label = this.labels.get(node);
      if (label == null) {
         // The label is made on the first set; getLabelText gives "" until then.
         label = new NodeLabel(node);
         this.labels.put(node, label);
      }
      final String old = label.getText();
      label.setText(text);
      // Fired even when the text is unchanged; the subject is the label, not the node, and old is
      // "" on the first set.
      this.fireGraph2DEvent(new Graph2DEvent(this, label, "text", old, text));
   }

   /** The node's realizer; a configurable one is made the first time it is asked for. */
   public DebugFlags getRealizer(final app.reflect.Node node) {
      DebugFlags realizer = this.realizers.get(node);
      if (realizer == null) {
         // Stored, so later calls return the same realizer; making it fires no event.
         realizer = new ClassRefCache();
         this.realizers.put(node, realizer);
      }
      return realizer;
   }

   public void setRealizer(final app.reflect.Node node, final DebugFlags realizer) {
      // old is null when the node had no realizer; the event fires even when the realizer is the
      // same.
      final DebugFlags old = this.realizers.put(node, realizer);
      this.fireGraph2DEvent(new Graph2DEvent(this, node, "realizer", old, realizer));
   }

   /** The selected state of the node's realizer. */
   public boolean isSelected(final app.reflect.Node node) {
      // Calling this can create a realizer for the node.
      return this.getRealizer(node).isSelected();
   }

   /** Selects or deselects the node's realizer; a change is told to the selection listeners. */
   public void setSelected(final app.reflect.Node node, final boolean selected) {
      // Listeners hear only real changes; the event carries no state, so they ask isSelected.
      if (this.isSelected(node) != selected) {
         this.getRealizer(node).setSelected(selected);
         final Graph2DSelectionEvent event = new Graph2DSelectionEvent(this, node);
         // Copied, so listeners may unregister during dispatch.
         for (final Graph2DSelectionListener listener : new ArrayList<Graph2DSelectionListener>(this.selectionListeners)) {
            listener.onGraph2DSelectionEvent(event);
         }
      }
   }

   /** Moves the nodes as the graph does, and takes their labels and realizers along. */
   public void moveSubgraph(final app.reflect.NodeList nodes, final app.reflect.Graph target) {
      // For a target that is not a Graph2D, labels and realizers stay in this graph's maps.
      if (target instanceof Graph2D) {
         final Graph2D other = (Graph2D) target;
         for (final app.reflect.Node node : nodes) {
            if (this.labels.containsKey(node)) {
               other.labels.put(node, this.labels.remove(node));
            }
            if (this.realizers.containsKey(node)) {
               other.realizers.put(node, this.realizers.remove(node));
            }
         }
      }
      // Runs after the maps move, so listeners of the move event already find labels and realizers
      // in the target.
      super.moveSubgraph(nodes, target);
   }

   public void addGraph2DListener(final Graph2DListener listener) {
      this.listeners.add(listener);
   }

   public void removeGraph2DListener(final Graph2DListener listener) {
      this.listeners.remove(listener);
   }

   public void addGraph2DSelectionListener(final Graph2DSelectionListener listener) {
      this.selectionListeners.add(listener);
   }

   public void removeGraph2DSelectionListener(final Graph2DSelectionListener listener) {
      this.selectionListeners.remove(listener);
   }

   private void fireGraph2DEvent(final Graph2DEvent event) {
      for (final Graph2DListener listener : new ArrayList<Graph2DListener>(this.listeners)) {
         listener.onGraph2DEvent(event);
      }
   }
}

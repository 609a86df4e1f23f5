package app.view;

import f.R.DebugFlags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A graph whose nodes have a label and a realizer. Changes of either are told to the
 * {@link Graph2DListener}s.
 */
public class Graph2D extends app.reflect.Graph {
   private final Map<app.reflect.Node, NodeLabel> labels = new HashMap<app.reflect.Node, NodeLabel>();
   private final Map<app.reflect.Node, DebugFlags> realizers = new HashMap<app.reflect.Node, DebugFlags>();
   private final List<Graph2DListener> listeners = new ArrayList<Graph2DListener>();

   /** The node's label text, "" when none was set. */
   public String getLabelText(final app.reflect.Node node) {
      final NodeLabel label = this.labels.get(node);
      return (label != null) ? label.getText() : "";
   }

   public void setLabelText(final app.reflect.Node node, final String text) {
      NodeLabel label = this.labels.get(node);
      if (label == null) {
         label = new NodeLabel(node);
         this.labels.put(node, label);
      }
      final String old = label.getText();
      label.setText(text);
      this.fireGraph2DEvent(new Graph2DEvent(this, label, "text", old, text));
   }

   /** The node's realizer; a plain one is made the first time it is asked for. */
   public DebugFlags getRealizer(final app.reflect.Node node) {
      DebugFlags realizer = this.realizers.get(node);
      if (realizer == null) {
         realizer = new PlainRealizer();
         this.realizers.put(node, realizer);
      }
      return realizer;
   }

   public void setRealizer(final app.reflect.Node node, final DebugFlags realizer) {
      final DebugFlags old = this.realizers.put(node, realizer);
      this.fireGraph2DEvent(new Graph2DEvent(this, node, "realizer", old, realizer));
   }

   /** Moves the nodes as the graph does, and takes their labels and realizers along. */
   public void moveSubgraph(final app.reflect.NodeList nodes, final app.reflect.Graph target) {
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
      super.moveSubgraph(nodes, target);
   }

   public void addGraph2DListener(final Graph2DListener listener) {
      this.listeners.add(listener);
   }

   public void removeGraph2DListener(final Graph2DListener listener) {
      this.listeners.remove(listener);
   }

   private void fireGraph2DEvent(final Graph2DEvent event) {
      for (final Graph2DListener listener : new ArrayList<Graph2DListener>(this.listeners)) {
         listener.onGraph2DEvent(event);
      }
   }

   /** The realizer a node has until another is set. */
   private static class PlainRealizer extends DebugFlags {
   }
}

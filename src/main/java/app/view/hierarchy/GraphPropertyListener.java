/*
 * Turns label text edits and node realizer replacements into type 2 hierarchy events for the
 * affected node. Graphs that have no hierarchy are ignored.
 */
package app.view.hierarchy;

import f.R.DebugFlags;
import app.view.DerivedDebugFlags;
import app.view.Graph2DEvent;
import app.view.Graph2DListener;
import app.view.NodeLabel;

public class GraphPropertyListener implements Graph2DListener {
   public void onGraph2DEvent(final Graph2DEvent event) {
      final GraphHierarchy hierarchy = GraphHierarchy.forGraph(event.getGraph2D());
      if (hierarchy != null) {
         app.reflect.Node node = null;
         final String propertyName = event.getPropertyName();
         if (event.getSubject() instanceof NodeLabel && "text".equals(propertyName)) {
            node = ((NodeLabel) event.getSubject()).getNode();
         } else if (event.getSubject() instanceof app.reflect.Node && "realizer".equals(propertyName)) {
            node = (app.reflect.Node) event.getSubject();
            final DebugFlags oldRealizer = (DebugFlags) event.getOldValue();
            final DebugFlags newRealizer = (DebugFlags) event.getNewValue();
            // A new realizer whose value equals the old one's is skipped unless it is a
            // DerivedDebugFlags; a null on either side always fires the event.
            if (oldRealizer != null && newRealizer != null && oldRealizer.getValue().equals(newRealizer.getValue())
                  && !(newRealizer instanceof DerivedDebugFlags)) {
               return;
            }
         }
         if (node != null) {
            hierarchy.fireEvent(new HierarchyEvent(hierarchy, (byte) 2, node.getGraph(), node));
         }
      }
   }
}

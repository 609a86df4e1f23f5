package app.view.hierarchy;

import java.util.EventObject;

/**
 * A change in a {@link GraphHierarchy}: node added (0), node about to be removed (1), node label
 * or realizer changed (2), nodes moved between graphs (3), batch begins (10) and ends (11).
 */
public class HierarchyEvent extends EventObject {
   /**
    * One of the codes 0, 1, 2, 3, 10 or 11 listed above; nothing here checks the value.
    */
   private final byte type;
   private final app.reflect.Graph graph;
   private final Object data;

   public HierarchyEvent(final GraphHierarchy hierarchy, final byte type, final app.reflect.Graph graph, final Object data) {
      // The hierarchy becomes the event source, so getSource() returns it.
      super(hierarchy);
      this.type = type;
      this.graph = graph;
      this.data = data;
   }

   public byte getType() {
      return this.type;
   }

   /** The graph of the change; for type 3 the graph the nodes left. */
   public app.reflect.Graph getGraph() {
      return this.graph;
   }

   /** A node, or for type 3 the list of moved nodes. */
   public Object getData() {
      return this.data;
   }
}

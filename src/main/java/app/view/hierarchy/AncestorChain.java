/*
 * Links a node to the graph hierarchy that owns it and walks upward through the enclosing graphs.
 * parentLink moves from one chain to the chain of the graph that holds its node. collectPath lists
 * a node and the anchors above it. removeFromChain uses the same upward walk to delete, on each
 * level, the edges recorded as touching a removed node.
 */
package app.view.hierarchy;

class AncestorChain {
   /**
    * Graph at which collectPath stops climbing; the anchor of this graph itself is never added to
    * the path.
    */
   app.reflect.Graph stopLevel;
   app.reflect.Node node;
   private final GraphHierarchy owner;

   AncestorChain(final GraphHierarchy owner, final app.reflect.Graph stopLevel, final app.reflect.Node node) {
      this.owner = owner;
      this.stopLevel = stopLevel;
      this.node = node;
   }

   app.reflect.Graph graphOfNode() {
      return (this.node != null) ? this.node.getGraph() : null;
   }

   /**
    * Asks the owner for the chain of the graph that holds this chain's node; null once there is no
    * node or no graph, which is what ends the upward walk in removeFromChain.
    */
   AncestorChain parentLink() {
      final app.reflect.Graph graphOfNode = this.graphOfNode();
      return (graphOfNode != null) ? GraphHierarchy.chainFor(this.owner, graphOfNode) : null;
   }

   app.reflect.Graph getStopLevel() {
      return this.stopLevel;
   }

   app.reflect.Node getNode() {
      return this.node;
   }

   /**
    * Returns start followed by the anchor of each enclosing graph, stopping before stopLevel or the
    * root. For start two graphs below stopLevel, this gives start, the anchor of its graph, and the
    * anchor of the graph above.
    */
   app.reflect.NodeList collectPath(final app.reflect.Node start) {
      final boolean flag = GraphHierarchy.flag;
      app.reflect.NodeList path;
      if (start.getGraph() != this.stopLevel) {
         app.reflect.Graph graph = start.getGraph();
         path = new app.reflect.NodeList();
         path.addNode(start);
         // add the anchor nodes of the enclosing graphs up to the stop level or the root
         for (; graph != this.stopLevel; graph = this.owner.getParentGraph(graph)) {
            if (flag) {
               break;
            }
            if (graph == this.owner.getRootGraph()) {
               break;
            }
            path.addNode(this.owner.getAnchorNode(graph));
         }
         // If the climb runs past the top without meeting stopLevel or the root, the result is
         // null rather than a partial path.
         if (graph == null) {
            path = null;
         }
         return path;
      }
      path = new app.reflect.NodeList();
      path.addNode(start);
      return path;
   }

   void removeFromChain(final app.reflect.Node removed) {
      final boolean flag = GraphHierarchy.flag;
      // A node with an inner graph is emptied and dissolved first, then handled by a fresh call,
      // and this call returns.
      if (this.owner.hasInnerGraph(removed)) {
         this.owner.getInnerGraph(removed).clear();
         this.owner.dissolve(removed);
         this.removeFromChain(removed);
         if (!flag) {
            return;
         }
      }
      app.reflect.Node current = this.getNode();
      // Starting with this chain's node, each step scans the current node's edges and then moves
      // to the node of the parent chain; the node of the topmost chain, whose parentLink is null,
      // is not scanned.
      for (AncestorChain ancestorChain = this.parentLink(); ancestorChain != null; current = ancestorChain.getNode(), ancestorChain = ancestorChain.parentLink()) {
         final app.reflect.Graph graph = current.getGraph();
         final app.reflect.EdgeCursor edges = current.edges();
         while (edges.isValid()) {
            final app.reflect.Edge edge = edges.current();
            final EdgeInfo info = GraphHierarchy.edgeInfo(this.owner, edge);
            if (flag) {
               return;
            }
            // Edges without EdgeInfo are kept; an edge goes when its recorded source or target is
            // the removed node.
            if (info != null && (info.getSource() == removed || info.getTarget() == removed)) {
               graph.removeEdge(edge);
            }
            edges.advance();
            if (flag) {
               break;
            }
         }
         if (flag) {
            break;
         }
      }
   }
}

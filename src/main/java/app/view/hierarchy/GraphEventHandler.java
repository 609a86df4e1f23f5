/*
 * Keeps a proxy graph in step with the real graphs and turns graph events into hierarchy events
 * for the owner's listeners. Each real node is mapped to a proxy node, which is joined by an edge
 * to the proxy of its graph, and originalNodes maps each proxy back. Node creation adds that pair,
 * removal first tidies groups and edges and later drops the proxy, and a subgraph move relinks
 * proxies under a new parent. Hierarchy type 0 follows creation, 1 precedes removal and 3 follows
 * a move, while 10 and 11 mark batch bounds.
 */
package app.view.hierarchy;

class GraphEventHandler implements app.reflect.GraphListener {
   private final GraphHierarchy owner;

   GraphEventHandler(final GraphHierarchy owner) {
      this.owner = owner;
   }

   public void onGraphEvent(final app.reflect.GraphEvent event) {
      final boolean flag = GraphHierarchy.flag;
      // Every case leaves the switch after its own work, so one graph event yields at most one
      // hierarchy event.
      switch (event.getType()) {
         // Graph batch bounds become hierarchy batch bounds 10 and 11, which drive the queueing in
         // TreeEventDispatcher.
         case app.reflect.GraphEvent.PRE_EVENT: {
            this.owner.fireEvent(new HierarchyEvent(this.owner, (byte) 10, null, null));
            if (!flag) {
               break;
            }
         }
         case app.reflect.GraphEvent.POST_EVENT: {
            this.owner.fireEvent(new HierarchyEvent(this.owner, (byte) 11, null, null));
            if (!flag) {
               break;
            }
         }
         case app.reflect.GraphEvent.PRE_NODE_REMOVAL: {
            final app.reflect.Node node = (app.reflect.Node) event.getData();
            // A group node being removed first has its children ungrouped and is then dissolved.
            if (this.owner.isGroupNode(node)) {
               this.owner.ungroupNodes(new app.reflect.NodeList(this.owner.getChildren(node)));
               this.owner.dissolve(node);
            }
            // If the node's parent is a group node, the node alone is passed to groupNodes with
            // the anchor of the event's graph as the new parent.
            if (this.owner.isGroupNode(this.owner.getParentNode(node))) {
               this.owner.groupNodes(new app.reflect.NodeList(node), this.owner.getAnchorNode(event.getGraph()));
            }
            // Edges recorded as touching the node are cleared along the chain of its graph, and
            // the removal is announced before it takes place, so listeners can still build the
            // node's tree path.
            GraphHierarchy.chainFor(this.owner, event.getGraph()).removeFromChain((app.reflect.Node) event.getData());
            this.owner.fireEvent(new HierarchyEvent(this.owner, (byte) 1, event.getGraph(), event.getData()));
            if (!flag) {
               break;
            }
         }
         case app.reflect.GraphEvent.POST_NODE_REMOVAL: {
            final app.reflect.Node node = (app.reflect.Node) event.getData();
            // The proxy is removed from the proxy graph before the map entry that locates it is
            // dropped.
            final app.reflect.Node proxy = (app.reflect.Node) GraphHierarchy.proxyMap(this.owner).get(node);
            GraphHierarchy.proxyGraph(this.owner).removeNode(proxy);
            GraphHierarchy.proxyMap(this.owner).remove(node);
            if (!flag) {
               break;
            }
         }
         case app.reflect.GraphEvent.NODE_CREATION:
         case 6: {
            final app.reflect.Node node = (app.reflect.Node) event.getData();
            final app.reflect.Graph graph = event.getGraph();
            // The proxy of the graph that received the node becomes the parent; the edge runs from
            // child proxy to parent proxy, and SUBGRAPH_MOVED later passes a proxy's first edge to
            // reparent.
            final app.reflect.Node parentProxy = (app.reflect.Node) GraphHierarchy.graphProxyMap(this.owner).get(graph);
            final app.reflect.Node proxy = GraphHierarchy.proxyGraph(this.owner).createNode();
            GraphHierarchy.proxyMap(this.owner).put(node, proxy);
            GraphHierarchy.originalNodes(this.owner).set(proxy, node);
            GraphHierarchy.proxyGraph(this.owner).createEdge(proxy, parentProxy);
            this.owner.fireEvent(new HierarchyEvent(this.owner, (byte) 0, event.getGraph(), event.getData()));
            if (!flag) {
               break;
            }
         }
         case app.reflect.GraphEvent.SUBGRAPH_MOVED: {
            final app.reflect.NodeList nodes = (app.reflect.NodeList) event.getData();
            // An empty move list produces no hierarchy event.
            if (nodes.size() > 0) {
               // The graph of the first listed node is taken as the source graph for the whole
               // list.
               final app.reflect.Graph sourceGraph = nodes.firstNode().getGraph();
               final app.reflect.Graph targetGraph = event.getGraph();
               final app.reflect.Node sourceAnchor = this.owner.getAnchorNode(sourceGraph);
               final app.reflect.Node targetAnchor = this.owner.getAnchorNode(targetGraph);
               // When isAncestor holds for the target and source anchors, the moved nodes go under
               // the proxy of the source anchor and the event names the graph of that anchor's
               // original node; otherwise they go under the proxy of the target anchor's parent
               // node and the event names the target graph.
               if (this.owner.isAncestor(targetAnchor, sourceAnchor)) {
                  final app.reflect.Node newParent = GraphHierarchy.proxyOf(this.owner, sourceAnchor);
                  // Only the nodes that topLevelNodes returns are relinked, and that same list is
                  // sent with the event.
                  final app.reflect.NodeList moved = GraphHierarchy.topLevelNodes(this.owner, nodes);
                  final app.reflect.NodeCursor cursor = moved.nodes();
                  reparented:
                  {
                     while (cursor.isValid()) {
                        final app.reflect.Node node = cursor.node();
                        final app.reflect.Node proxy = GraphHierarchy.proxyOf(this.owner, node);
                        final app.reflect.Edge edge = proxy.firstEdge();
                        GraphHierarchy.reparent(this.owner, proxy, newParent, edge, this.owner.hasInnerGraph(node));
                        cursor.advance();
                        if (flag) {
                           break reparented;
                        }
                     }
                     this.owner.fireEvent(new HierarchyEvent(this.owner, (byte) 3, GraphHierarchy.graphOf(this.owner, GraphHierarchy.originalOf(this.owner, newParent)), moved));
                  }
                  if (!flag) {
                     return;
                  }
               }
               final app.reflect.Node newParent = GraphHierarchy.proxyOf(this.owner, this.owner.getParentNode(targetAnchor));
               final app.reflect.NodeList moved = GraphHierarchy.topLevelNodes(this.owner, nodes);
               final app.reflect.NodeCursor cursor = moved.nodes();
               while (cursor.isValid()) {
                  final app.reflect.Node node = cursor.node();
                  final app.reflect.Node proxy = GraphHierarchy.proxyOf(this.owner, node);
                  final app.reflect.Edge edge = proxy.firstEdge();
                  if (flag) {
                     break;
                  }
                  // Here the last argument to reparent is also true for group nodes, while the
                  // first branch checks only for an inner graph.
                  GraphHierarchy.reparent(this.owner, proxy, newParent, edge, this.owner.hasInnerGraph(node) || this.owner.isGroupNode(node));
                  cursor.advance();
                  if (flag) {
                     break;
                  }
               }
               this.owner.fireEvent(new HierarchyEvent(this.owner, (byte) 3, targetGraph, moved));
               return;
            }
         }
      }
   }
}

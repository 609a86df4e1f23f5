package app.view.hierarchy;

import app.util.DataMap;
import app.view.Graph2D;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Nested graphs under one root graph. A folder node holds an inner graph; a group node holds
 * other nodes of its own graph. A private proxy graph keeps the parent of every node: each node
 * has a proxy with one edge to the proxy of its parent, the group holding it or else the anchor
 * of its graph (the root proxy at the top).
 */
public class GraphHierarchy {
   static boolean flag;

   private static final Map<app.reflect.Graph, GraphHierarchy> hierarchies = new WeakHashMap<app.reflect.Graph, GraphHierarchy>();

   private final Graph2D root;
   private final app.reflect.Graph proxyGraph = new app.reflect.Graph();
   private final app.reflect.Node rootProxy;
   private final Map<app.reflect.Node, app.reflect.Node> proxies = new HashMap<app.reflect.Node, app.reflect.Node>();
   private final Map<app.reflect.Graph, app.reflect.Node> graphProxies = new HashMap<app.reflect.Graph, app.reflect.Node>();
   private final DataMap originals = new DataMap();
   private final Map<app.reflect.Graph, AncestorChain> chains = new HashMap<app.reflect.Graph, AncestorChain>();
   private final Map<app.reflect.Node, Graph2D> innerGraphs = new HashMap<app.reflect.Node, Graph2D>();
   private final Map<app.reflect.Graph, app.reflect.Node> anchors = new HashMap<app.reflect.Graph, app.reflect.Node>();
   private final Set<app.reflect.Node> groups = new HashSet<app.reflect.Node>();
   private final List<HierarchyListener> listeners = new ArrayList<HierarchyListener>();
   private final GraphEventHandler handler = new GraphEventHandler(this);
   private final GraphPropertyListener propertyListener = new GraphPropertyListener();

   public GraphHierarchy(final Graph2D root) {
      this.root = root;
      // Created first, so the root proxy is node 0 of the proxy graph; it has no original, so
      // originalOf gives null for it.
      this.rootProxy = this.proxyGraph.createNode();
      // The root graph maps to the root proxy, as an inner graph maps to its anchor's proxy.
      this.graphProxies.put(root, this.rootProxy);
      this.register(root, null);
      // nodes that are already there get their proxies, as if they had just been created
      for (final app.reflect.NodeCursor cursor = root.nodes(); cursor.isValid(); cursor.advance()) {
         final app.reflect.Node proxy = this.proxyGraph.createNode();
         this.proxies.put(cursor.node(), proxy);
         this.originals.set(proxy, cursor.node());
         // This single out-edge is the parent edge that firstEdge later returns.
         this.proxyGraph.createEdge(proxy, this.rootProxy);
      }
   }

   private void register(final Graph2D graph, final app.reflect.Node anchor) {
      // For an inner graph, dissolve drops this chain, the lookup entry and both listeners again.
      this.chains.put(graph, new AncestorChain(this, graph, anchor));
      hierarchies.put(graph, this);
      graph.addGraphListener(this.handler);
      graph.addGraph2DListener(this.propertyListener);
   }

   /** The hierarchy that manages the graph, or null. */
   public static GraphHierarchy forGraph(final Graph2D graph) {
      // Null for a graph never registered, or for an inner graph whose folder was dissolved.
      return hierarchies.get(graph);
   }

   public app.reflect.Graph getRootGraph() {
      return this.root;
   }

   /** Makes the node a folder: it gets a new, empty inner graph, which is returned. */
   public Graph2D createInnerGraph(final app.reflect.Node node) {
      final Graph2D inner = new Graph2D();
      // Precondition: the node already has a proxy, so it must belong to a graph of this
      // hierarchy.
      this.innerGraphs.put(node, inner);
      this.anchors.put(inner, node);
      // An inner graph shares the proxy of its anchor node.
      this.graphProxies.put(inner, proxyOf(this, node));
      this.register(inner, node);
      return inner;
   }

   public boolean hasInnerGraph(final app.reflect.Node node) {
      return this.innerGraphs.containsKey(node);
   }

   public app.reflect.Graph getInnerGraph(final app.reflect.Node node) {
      return this.innerGraphs.get(node);
   }

   /** The folder node whose inner graph this is; null for the root graph. */
   public app.reflect.Node getAnchorNode(final app.reflect.Graph graph) {
      return this.anchors.get(graph);
   }

   /** The graph of the anchor node; null for the root graph. */
   public app.reflect.Graph getParentGraph(final app.reflect.Graph graph) {
      final app.reflect.Node anchor = this.anchors.get(graph);
      // Also null when the anchor was removed and so lost its graph.
      return (anchor != null) ? anchor.getGraph() : null;
   }

   /** The deepest graph that contains both graphs; a graph contains itself. */
   public app.reflect.Graph commonAncestor(final app.reflect.Graph first, final app.reflect.Graph second) {
      final Set<app.reflect.Graph> enclosing = new HashSet<app.reflect.Graph>();
      // Collects the first graph and all its parent graphs.
      for (app.reflect.Graph graph = first; graph != null; graph = this.getParentGraph(graph)) {
         enclosing.add(graph);
      }
      // The first graph of second's chain found there is the deepest shared one; e.g. an inner
      // graph and the root graph give the root graph.
      for (app.reflect.Graph graph = second; graph != null; graph = this.getParentGraph(graph)) {
         if (enclosing.contains(graph)) {
            return graph;
         }
      }
      // Reached only when the chains share no graph, as for a graph outside this hierarchy.
      return this.root;
   }

   /** The node stops being a folder and a group. */
   void dissolve(final app.reflect.Node node) {
      this.groups.remove(node);
      final Graph2D inner = this.innerGraphs.remove(node);
      if (inner != null) {
         this.anchors.remove(inner);
         this.graphProxies.remove(inner);
         this.chains.remove(inner);
         hierarchies.remove(inner);
         inner.removeGraphListener(this.handler);
         inner.removeGraph2DListener(this.propertyListener);
      }
   }

   public boolean isGroupNode(final app.reflect.Node node) {
      return node != null && this.groups.contains(node);
   }

   /**
    * Makes parent the parent node of each node. A parent in the nodes' own graph becomes a group
    * node; the anchor of their graph, or null at the root, puts them back at the top level.
    */
   public void groupNodes(final app.reflect.NodeList nodes, final app.reflect.Node parent) {
      // Looked up once; a null parent gives the root proxy.
      final app.reflect.Node parentProxy = proxyOf(this, parent);
      for (final app.reflect.Node node : nodes) {
         // An anchor lies in another graph and so is not made a group.
         if (parent != null && parent.getGraph() == node.getGraph()) {
            this.groups.add(parent);
         }
         final app.reflect.Node proxy = proxyOf(this, node);
         // A proxy's first out-edge is its parent edge, which reparent replaces.
         reparent(this, proxy, parentProxy, proxy.firstEdge(), false);
      }
   }

   /** Puts each node back at the top level of its graph. */
   public void ungroupNodes(final app.reflect.NodeList nodes) {
      for (final app.reflect.Node node : nodes) {
         // The anchor is null for nodes of the root graph, which puts them under the root proxy.
         this.groupNodes(new app.reflect.NodeList(node), this.getAnchorNode(node.getGraph()));
      }
   }

   /** The nodes whose parent node this is. */
   public app.reflect.NodeCursor getChildren(final app.reflect.Node node) {
      final app.reflect.NodeList children = new app.reflect.NodeList();
      // Children are the proxies whose parent edge ends here, in the order those edges were made;
      // null gives the top of the root graph.
      for (final app.reflect.EdgeCursor edges = proxyOf(this, node).inEdges(); edges.isValid(); edges.advance()) {
         children.add(originalOf(this, edges.current().source()));
      }
      return children.nodes();
   }

   /** The group holding the node, else the anchor of its graph; null at the top of the root graph. */
   public app.reflect.Node getParentNode(final app.reflect.Node node) {
      // Precondition: a non-null node with a proxy; null would reach the root proxy, which has no
      // out-edge.
      return originalOf(this, proxyOf(this, node).firstEdge().target());
   }

   /** Whether a is a proper ancestor of b in the parent node tree; null (the root) is one of every node. */
   public boolean isAncestor(final app.reflect.Node a, final app.reflect.Node b) {
      // A null b stands for the root, which has no ancestors.
      if (b == null) {
         return false;
      }
      // Walks up until a is met or the top is passed, so a null a matches every non-null b.
      for (app.reflect.Node parent = this.getParentNode(b);; parent = this.getParentNode(parent)) {
         if (parent == a) {
            return true;
         }
         if (parent == null) {
            return false;
         }
      }
   }

   /**
    * The tree path of a graph, [root graph, anchors..., anchor of the graph], or of a node's tree
    * parent: the path of the node's graph.
    */
   Object[] pathTo(final Object o) {
      // A node's path is that of its graph; e.g. a node in folder's inner graph gives [root graph,
      // folder], a node of the root graph gives [root graph].
      app.reflect.Graph graph = (o instanceof app.reflect.Node) ? ((app.reflect.Node) o).getGraph() : (app.reflect.Graph) o;
      final List<Object> path = new ArrayList<Object>();
      // Anchors are prepended, so the path reads from the root graph downwards.
      for (app.reflect.Node anchor = this.anchors.get(graph); anchor != null; anchor = this.anchors.get(graph)) {
         path.add(0, anchor);
         graph = anchor.getGraph();
      }
      path.add(0, this.root);
      return path.toArray();
   }

   /** The tree path of the graph; without its anchor unless inclusive. */
   Object[] graphPath(final app.reflect.Graph graph, final boolean inclusive) {
      // For the root graph the parent is null, and both forms give [root graph].
      return this.pathTo(inclusive ? graph : this.getParentGraph(graph));
   }

   void addHierarchyListener(final HierarchyListener listener) {
      this.listeners.add(listener);
   }

   void fireEvent(final HierarchyEvent event) {
      // Copied, so listeners may register during dispatch.
      for (final HierarchyListener listener : new ArrayList<HierarchyListener>(this.listeners)) {
         listener.dispatch(event);
      }
   }

   static AncestorChain chainFor(final GraphHierarchy owner, final app.reflect.Graph graph) {
      return owner.chains.get(graph);
   }

   /** This hierarchy makes no stand-in edges for connections between graphs, so no edge has info. */
   static EdgeInfo edgeInfo(final GraphHierarchy owner, final app.reflect.Edge edge) {
      return null;
   }

   static Map proxyMap(final GraphHierarchy owner) {
      return owner.proxies;
   }

   static Map graphProxyMap(final GraphHierarchy owner) {
      return owner.graphProxies;
   }

   static app.reflect.Graph proxyGraph(final GraphHierarchy owner) {
      return owner.proxyGraph;
   }

   static DataMap originalNodes(final GraphHierarchy owner) {
      return owner.originals;
   }

   /** The node's proxy; null gives the root proxy. */
   static app.reflect.Node proxyOf(final GraphHierarchy owner, final app.reflect.Node node) {
      // A node without a proxy gives null.
      return (node != null) ? owner.proxies.get(node) : owner.rootProxy;
   }

   /** The node behind a proxy; null for the root proxy. */
   static app.reflect.Node originalOf(final GraphHierarchy owner, final app.reflect.Node proxy) {
      return (app.reflect.Node) owner.originals.get(proxy);
   }

   /** The graph of the node; null gives the root graph. */
   static app.reflect.Graph graphOf(final GraphHierarchy owner, final app.reflect.Node node) {
      return (node != null) ? node.getGraph() : owner.root;
   }

   /** The nodes of the list whose parent node is not in the list, in list order. */
   static app.reflect.NodeList topLevelNodes(final GraphHierarchy owner, final app.reflect.NodeList nodes) {
      final app.reflect.NodeList top = new app.reflect.NodeList();
      for (final app.reflect.Node node : nodes) {
         // Nodes compare by identity; a top node of the root graph has parent null and is kept.
         // E.g. [folder, first] with first under folder gives [folder].
         if (!nodes.contains(owner.getParentNode(node))) {
            top.addNode(node);
         }
      }
      return top;
   }

   /**
    * Hangs the proxy under a new parent proxy: its parent edge is replaced by a new one, which is
    * again its first (and only) out-edge. Its own children follow it.
    */
   static void reparent(final GraphHierarchy owner, final app.reflect.Node proxy, final app.reflect.Node parentProxy,
         final app.reflect.Edge edge, final boolean container) {
      // Removing first keeps the new edge the proxy's only out-edge, where firstEdge finds it;
      // edges of child proxies end at this proxy and stay, so the subtree follows.
      owner.proxyGraph.removeEdge(edge);
      owner.proxyGraph.createEdge(proxy, parentProxy);
   }
}

/*
 * Decides which edges or edge segments of a layout graph must be rerouted orthogonally, and
 * records that decision in one EdgeRouteInfo per edge. route builds an EdgeSegment array for each
 * edge and lets the SegmentFinder straighten or re-search edge ends. It then puts segments, edge
 * labels, node boxes and node labels into one item list, and Intersections.report with a
 * ConflictCollector yields the conflicting labels, which cause segments to be marked. Later passes
 * widen the marked ranges, settle grouped edge ends at each node, call the subclass hook
 * prepareGraph, and report the in-scope edges that changed. segmentsByEdge, bendMap, segmentFinder
 * and the scope providers are per-call state that route sets up and release clears, so the static
 * helpers at the end only work between those two calls.
 */
package diagram.layout.router;

import diagram.algo.Components;
import diagram.base.DataMap;
import diagram.base.DataProvider;
import diagram.base.Edge;
import diagram.base.EdgeCursor;
import diagram.base.EdgeList;
import diagram.base.EdgeMap;
import diagram.base.Graph;
import diagram.base.ItemList;
import diagram.base.Node;
import diagram.base.NodeCursor;
import diagram.base.NodeList;
import diagram.base.NodeMap;
import diagram.geom.Geometry;
import diagram.geom.Intersections;
import diagram.geom.LineSegment;
import diagram.geom.OrientedRectangle;
import diagram.geom.Path;
import diagram.geom.Point;
import diagram.geom.Rectangle;
import diagram.geom.SegmentCursor;
import diagram.geom.Size;
import diagram.geom.SpatialItem;
import diagram.geom.Vector2;
import diagram.layout.EdgeGroupKeys;
import diagram.layout.EdgeLabelLayout;
import diagram.layout.EdgeLayout;
import diagram.layout.LayoutContext;
import diagram.layout.LayoutGraph;
import diagram.layout.NodeLabelLayout;
import diagram.layout.NodeLayout;
import diagram.layout.NodeMargins;
import diagram.layout.nodes.NodeKeys;
import diagram.util.Maps;
import diagram.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractOrthogonalRouter {
  /**
   * Slack of just over half a unit, used when shrinking label boxes in expandBox; the same 0.51
   * appears as a literal in the axis tests, isClose and the node inflation in route.
   */
  protected static final double tolerance = 0.51d;
  private static final double minEpsilon = 0.01d;
  private static final Object scopeInfoKey = "AUTO_SCOPE_INFO_DPKEY";
  private static final int longSegmentThreshold = 30;
  /**
   * Edge kinds returned by getEdgeKind. routeEdge lets free edges have their whole route
   * re-searched and bound edges only their ends, while pinned edges are only checked and then
   * either kept or flagged as fully rerouted.
   */
  static final int KIND_FREE = 0;
  static final int KIND_BOUND = 1;
  static final int KIND_PINNED = 2;
  /**
   * When set, node labels are left out of the conflict items, so edge labels are never tested
   * against them.
   */
  protected boolean skipSegmentSetup;
  /**
   * When set, edge labels are not collected, and needsRerouting is false unless forceFixed is also
   * set.
   */
  protected boolean bendsFixed;
  /**
   * Passed to tryMoveEnd as endpointsFixed: end segments that are not axis-parallel are then
   * re-searched through the SegmentFinder.
   */
  protected boolean fixedDirections;
  /**
   * Makes a label conflict flag the label as affected (and set hasChanges) instead of marking the
   * other edge's segment.
   */
  protected boolean forceFixed;
  /**
   * Tolerance in grid units for the grid-alignment tests, also subtracted twice from a label's
   * width and height in overlaps.
   */
  protected double epsilon = 1.0E-6d;
  protected boolean disableRouting;
  /**
   * Grid origin; it must be set whenever gridSpacing is positive, because the alignment tests
   * subtract it.
   */
  protected Point originPoint;
  /**
   * Grid pitch; zero or negative turns the grid check in routeSegments off.
   */
  protected double gridSpacing;
  /**
   * Set when a label is flagged as affected; release resets it.
   */
  protected boolean hasChanges;
  /**
   * One array per edge, indexed by edge.index(). createSegments rebuilds it each time the edge
   * path changes, so the segment indices always follow the current path.
   */
  private EdgeSegment[][] segmentsByEdge;
  /**
   * Maps each edge to its EdgeRouteInfo; it is created anew by each route call and disposed by
   * release.
   */
  private EdgeMap bendMap;
  private SegmentFinder segmentFinder;
  /**
   * Used only when the graph registers a DataMap under scopeInfoKey. Each entry is an Object[2]:
   * slot 0 becomes Boolean.TRUE once an end or route was re-searched, and slot 1 holds the pair
   * written by assignLabelPositions.
   */
  private DataMap scopeInfoMap;
  private DataProvider scopeDataProvider;
  /**
   * Group and port-group keys, read after the edge loop in route and consulted by sharesEndpoint.
   */
  private DataProvider sourceGroups;
  private DataProvider targetGroups;
  private DataProvider sourcePortGroups;
  private DataProvider targetPortGroups;
  private static final double THREE_QUARTER_PI = 2.356194490192345d;
  private static final double HALF_PI = 1.5707963267948966d;
  private static final double PI = 3.141592653589793d;
  private static final double TWO_PI = 6.283185307179586d;

  /**
   * Returns null before route has created bendMap and after release has dropped it.
   */
  protected EdgeRouteInfo getLayoutInfo(final Edge edge) {
    if (bendMap != null) {
      return (EdgeRouteInfo) bendMap.get(edge);
    }
    return null;
  }

  /**
   * By default every edge is free; subclasses override this to bind or pin edges.
   */
  protected int getEdgeKind(final Edge edge) {
    return KIND_FREE;
  }

  /**
   * Returns null when canRoute refuses. Otherwise it returns an edge map holding true for each
   * edge selected by edgeScopes whose info ends up fully rerouted or carries a list of rerouted
   * segment indices. edgeScopes is queried with getBool for every edge, so it has to be non-null.
   */
  public DataProvider route(final LayoutGraph graph, final LayoutContext context, final DataProvider edgeScopes) {
    if (!canRoute(graph, context, edgeScopes)) {
      return null;
    }
    // Sized by edgeCount and indexed by edge.index(), so the code relies on edge indices running
    // from 0 to edgeCount-1; shiftSegments reads every slot.
    segmentsByEdge = new EdgeSegment[graph.edgeCount()][];
    segmentFinder = new SegmentFinder(graph, this);
    bendMap = graph.createEdgeMap();
    // The scope map is only adopted when it is writable, because getScopeData stores new arrays in
    // it.
    final DataProvider scopeProvider = graph.getDataProvider(AbstractOrthogonalRouter.scopeInfoKey);
    if (scopeProvider instanceof DataMap) {
      scopeDataProvider = scopeProvider;
      scopeInfoMap = (DataMap) scopeProvider;
    } else {
      scopeDataProvider = null;
      scopeInfoMap = null;
    }
    final ItemList items = new ItemList();
    boolean hasEdges = false;
    boolean hasNodes = false;
    final BendHelper bendHelper = new BendHelper(graph);
    for (EdgeCursor edgeIter = graph.edges(); edgeIter.ok(); edgeIter.next()) {
      final Edge edge = edgeIter.edge();
      final int edgeIdx = edge.index();
      // The route info has to exist before createSegments runs, since that method reads
      // isReroutable and getMinDistance from it.
      if (getLayoutInfo(edge) == null) {
        bendMap.set(edge, createLayoutInfo(edgeScopes, edge));
      }
      final EdgeRouteInfo layout = getLayoutInfo(edge);
      createSegments(graph, edge);
      // Edge labels only matter when bends may move; each label's current placement is taken from
      // its label model.
      if (!bendsFixed) {
        final EdgeLabelLayout[] labels = graph.getEdgeLabelLayouts(edge);
        if (labels.length > 0) {
          final EdgeLayout domEdge = graph.getEdgeLayout(edge);
          final NodeLayout srcBox = graph.getNodeLayout(edge.source());
          final NodeLayout tgtBox = graph.getNodeLayout(edge.target());
          final ArrayList labelItems = new ArrayList(labels.length);
          for (int i = 0; i < labels.length; i++) {
            final Size size = labels[i].getLabel().getSize();
            final OrientedRectangle anchorArea = labels[i].getLabelModel().getLabelPlacement(size, domEdge, srcBox,
                tgtBox, labels[i].getModelParameter());
            final LabelItem info = new LabelItem(edge, labels[i], anchorArea.getBoundingBox(), anchorArea, i);
            items.add(info);
            labelItems.add(info);
          }
          layout.setLabelItems(labelItems);
          // hasNodes means that at least one non-segment item exists, so labels count as well;
          // without such items there is nothing for segments to conflict with.
          hasNodes = true;
          // Each label remembers the index of the nearest segment of its own edge; a distance of 0
          // (touching or crossing) wins immediately.
          for (int i = 0; i < labelItems.size(); i++) {
            layout.setLabelSegment(i,
                closestSegmentIndex(((LabelItem) labelItems.get(i)).getBox(), segmentsByEdge[edgeIdx]));
          }
        }
      }
      // Reroutable edges first get their ends straightened or re-searched, then their segments
      // checked against the grid.
      if (layout.isReroutable()) {
        routeEdge(graph, edge, bendHelper);
        routeSegments(edge, graph, bendHelper);
      }
      // Fully rerouted edges add no segments, because their whole path is replaced anyway.
      if (!layout.isFullyRerouted()) {
        for (int i = 0; i < segmentsByEdge[edgeIdx].length; i++) {
          items.add(segmentsByEdge[edgeIdx][i]);
        }
        hasEdges = true;
      }
    }
    sourceGroups = graph.getDataProvider(EdgeGroupKeys.SOURCE_GROUP_KEY);
    targetGroups = graph.getDataProvider(EdgeGroupKeys.TARGET_GROUP_KEY);
    sourcePortGroups = graph.getDataProvider(EdgeGroupKeys.SOURCE_PORT_GROUP_KEY);
    targetPortGroups = graph.getDataProvider(EdgeGroupKeys.TARGET_PORT_GROUP_KEY);
    final DataProvider fixedProvider = graph.getDataProvider(NodeKeys.FIXED_KEY);
    final DataProvider offsetProvider = graph.getDataProvider(NodeMargins.MARGINS_KEY);
    for (NodeCursor nodeIter = graph.nodes(); nodeIter.ok(); nodeIter.next()) {
      final Node node = nodeIter.node();
      final boolean fixed = fixedProvider != null && fixedProvider.getBool(node);
      // Node boxes are inflated by spacing minus 0.51 on each side, so spacing 10 gives 9.49, and
      // any spacing up to 0.51 gives no inflation.
      final Rectangle areaBoth = computeBounds(graph, node, offsetProvider,
          getSpacing() > 0.51d ? (getSpacing() - 0.51d) : 0.0d);
      // This second box includes only the node margins, with no spacing added.
      final Rectangle areaLines = computeBounds(graph, node, offsetProvider, 0.0d);
      items.add(new NodeItem(node, areaBoth, areaLines, fixed));
      hasNodes = true;
      if (!skipSegmentSetup) {
        final NodeLayout nodeBounds = graph.getNodeLayout(node);
        final NodeLabelLayout[] nodeLabels = graph.getNodeLabelLayouts(node);
        for (int i = 0; i < nodeLabels.length; i++) {
          final NodeLabelLayout label = nodeLabels[i];
          final OrientedRectangle labelBox = label.getLabelModel().getLabelPlacement(label.getLabel().getSize(),
              nodeBounds, label.getModelParameter());
          items.add(new NodeLabelItem(labelBox));
          hasNodes = true;
        }
      }
    }
    final ConflictCollector rtree = new ConflictCollector(this, null);
    // Intersections are only worth computing when both segments and other items exist.
    if (hasNodes && hasEdges) {
      Intersections.report(items, rtree);
    }
    // For each conflicting label whose own segment is not already marked, only the first neighbour
    // that really conflicts is acted on. With forceFixed the label is flagged as affected;
    // otherwise, if the neighbour is a segment, that segment is marked so the other edge moves
    // instead of the label.
    if (!rtree.getConflictingLabels().isEmpty()) {
      for (final LabelItem info : (ArrayList<LabelItem>) rtree.getConflictingLabels()) {
        final ArrayList neighbors = info.getNeighbors();
        if (neighbors != null) {
          final Edge edge = info.getEdge();
          final EdgeRouteInfo layout = getLayoutInfo(edge);
          final int sIdx = layout.getLabelSegment(info.getIndex());
          if (isFixed(segmentsByEdge[edge.index()][sIdx])) {
            continue;
          }
          for (final SpatialItem other : (ArrayList<SpatialItem>) neighbors) {
            if (!conflictsWith(info, other)) {
              continue;
            }
            if (forceFixed) {
              layout.setLabelAffected(info.getIndex(), true);
              hasChanges = true;
              break;
            }
            if (other instanceof EdgeSegment) {
              markSegmentFixed((EdgeSegment) other);
            }
            break;
          }
          // Neighbour lists are dropped once handled so that the label items hold no stale
          // references.
          info.clearNeighbors();
        }
      }
    }
    // The order matters. shiftSegments widens the marked ranges and records them, and
    // alignSegments may escalate grouped ends to full rerouting. finalizeFixedEdges and clearState
    // then read the final marks.
    bendHelper.apply(graph, this);
    shiftSegments(graph);
    alignSegments(graph);
    prepareGraph(graph);
    finalizeFixedEdges(graph);
    for (EdgeCursor edgeIter = graph.edges(); edgeIter.ok(); edgeIter.next()) {
      clearState(edgeIter.edge());
    }
    // Only edges in scope with some rerouting recorded are reported as changed.
    final EdgeMap changeMap = Maps.createEdgeMap();
    for (EdgeCursor edgeIter = graph.edges(); edgeIter.ok(); edgeIter.next()) {
      final Edge edge = edgeIter.edge();
      if (edgeScopes.getBool(edge)) {
        final EdgeRouteInfo layout = getLayoutInfo(edge);
        if (layout.isFullyRerouted() || layout.getReroutedSegments() != null) {
          changeMap.setBool(edge, true);
        }
      }
    }
    // Runs last, because it needs the final rerouted-segment lists.
    assignLabelPositions(graph);
    return changeMap;
  }

  /**
   * True when label positions must follow moved ends; tryMoveEnd then skips the full route search
   * for edges that have labels.
   */
  private boolean needsRerouting() {
    return forceFixed || !bendsFixed;
  }

  /**
   * Gate checked first in route; returning false makes route return null without touching any
   * state.
   */
  protected abstract boolean canRoute(LayoutGraph graph, LayoutContext context, DataProvider edgeScopes);

  /**
   * Spacing that route adds around node boxes, minus 0.51.
   */
  protected abstract double getSpacing();

  /**
   * Hook called after all marking passes and before pinned edges are finalized.
   */
  protected abstract void prepareGraph(LayoutGraph graph);

  /**
   * Last resort in sharesEndpoint: true treats the two edges like edges with a common endpoint
   * group, so their labels and segments are not reported as conflicting or mergeable.
   */
  protected abstract boolean isConflicting(Edge first, Edge second);

  /**
   * Receives the edgeScopes provider passed to route.
   */
  protected abstract EdgeRouteInfo createLayoutInfo(DataProvider map, Edge edge);

  /**
   * Frees the per-call state; it is safe to call when route returned early, because bendMap is
   * checked for null.
   */
  public void release(final LayoutGraph graph) {
    if (bendMap != null) {
      graph.disposeEdgeMap(bendMap);
      bendMap = null;
    }
    segmentsByEdge = null;
    segmentFinder = null;
    scopeInfoMap = null;
    scopeDataProvider = null;
    hasChanges = false;
  }

  /**
   * Pinned edges are never left partially rerouted: any rerouted segment escalates them to a full
   * reroute.
   */
  private void finalizeFixedEdges(final LayoutGraph graph) {
    for (EdgeCursor edgeIter = graph.edges(); edgeIter.ok(); edgeIter.next()) {
      final Edge edge = edgeIter.edge();
      if (getEdgeKind(edge) == KIND_PINNED) {
        final EdgeRouteInfo layout = getLayoutInfo(edge);
        if (layout.isFullyRerouted() || layout.getReroutedSegments() != null) {
          layout.setFullyRerouted(true);
        }
      }
    }
  }

  /**
   * Source ends are keyed by source group, combined with source port group, and target ends
   * likewise by target keys. Without any key the pass is skipped. Within each group at a node,
   * ends of edges that are already (partly) rerouted become fully rerouted and drop out, and at
   * least two remaining ends go to separateOverlaps.
   */
  protected void alignSegments(final LayoutGraph graph) {
    final DataProvider firstKeys = combineKeys(graph.getDataProvider(EdgeGroupKeys.SOURCE_GROUP_KEY),
        graph.getDataProvider(EdgeGroupKeys.SOURCE_PORT_GROUP_KEY));
    final DataProvider lastKeys = combineKeys(graph.getDataProvider(EdgeGroupKeys.TARGET_GROUP_KEY),
        graph.getDataProvider(EdgeGroupKeys.TARGET_PORT_GROUP_KEY));
    if (firstKeys == null && lastKeys == null) {
      return;
    }
    for (NodeCursor nodeIter = graph.nodes(); nodeIter.ok(); nodeIter.next()) {
      final List[] groups = groupByKey(nodeIter.node(), firstKeys, lastKeys);
      for (int i = 0; i < groups.length; i++) {
        final List edges = new ArrayList();
        for (final Iterator it = groups[i].iterator(); it.hasNext();) {
          final EdgeEnd candidate = (EdgeEnd) it.next();
          final EdgeRouteInfo layout = getLayoutInfo(candidate.edge);
          if (layout.isFullyRerouted() || layout.getReroutedSegments() != null) {
            layout.setFullyRerouted(true);
            continue;
          }
          edges.add(candidate);
        }
        if (edges.size() > 1) {
          separateOverlaps(graph, edges);
        }
      }
    }
  }

  /**
   * Each end segment becomes a node of a throwaway graph, and overlapping segments are linked
   * through an OverlapHandler. The connected components are the clusters of overlapping ends.
   */
  private void separateOverlaps(final LayoutGraph graph, final List edges) {
    final ItemList segments = new ItemList();
    final Graph channel = new Graph();
    final NodeMap channelEdges = channel.createNodeMap();
    for (final Iterator it = edges.iterator(); it.hasNext();) {
      final EdgeEnd info = (EdgeEnd) it.next();
      final Path lineInfo = graph.getPath(info.edge);
      final LineSegment segment = info.atSource ? lineInfo.getSegment(0)
          : lineInfo.getSegment(lineInfo.segmentCount() - 1);
      final EdgeRouteInfo layout = getLayoutInfo(info.edge);
      // A reroutable edge whose end segment is not axis-parallel is rerouted whole at once and
      // takes no part in the clustering.
      if (layout.isReroutable() && !isHorizontalSegment(segment) && !isVerticalSegment(segment)) {
        layout.setFullyRerouted(true);
        continue;
      }
      final Node channelNode = channel.createNode();
      channelEdges.set(channelNode, info);
      segments.add(new EdgeSegment(info.edge, segment, channelNode));
    }
    Intersections.report(segments, new OverlapHandler(this, channel));
    final NodeList[] components = Components.find(channel);
    if (components.length <= 1) {
      return;
    }
    // only the largest group of overlapping end segments keeps its route
    int largest = 0;
    // A strict comparison keeps the first of several equally large components.
    for (int i = 1; i < components.length; i++) {
      if (components[i].size() > components[largest].size()) {
        largest = i;
      }
    }
    for (int i = 0; i < components.length; i++) {
      if (i != largest) {
        for (NodeCursor nodeIter = components[i].nodes(); nodeIter.ok(); nodeIter.next()) {
          final EdgeRouteInfo layout = getLayoutInfo(((EdgeEnd) channelEdges.get(nodeIter.node())).edge);
          if (layout.isReroutable()) {
            layout.setFullyRerouted(true);
          }
        }
      }
    }
  }

  // Groups the edge ends at a node by their group key; only groups with at least two members are returned.
  private static List[] groupByKey(final Node node, final DataProvider firstKeys, final DataProvider lastKeys) {
    // One map is shared by both loops, so a source key equal to a target key puts out- and in-edge
    // ends into the same group. A list is added to the result when it gets its second member, so
    // it appears once, and later members still land in it.
    final ArrayList groups = new ArrayList();
    final HashMap map = new HashMap();
    for (EdgeCursor edgeIter = node.outEdges(); edgeIter.ok(); edgeIter.next()) {
      final Edge edge = edgeIter.edge();
      final Object val = firstKeys == null ? null : firstKeys.get(edge);
      if (val != null) {
        if (!map.containsKey(val)) {
          map.put(val, new ArrayList());
        }
        final List list = (List) map.get(val);
        list.add(new EdgeEnd(edge, true));
        if (list.size() == 2) {
          groups.add(list);
        }
      }
    }
    for (EdgeCursor edgeIter = node.inEdges(); edgeIter.ok(); edgeIter.next()) {
      final Edge edge = edgeIter.edge();
      final Object val = lastKeys == null ? null : lastKeys.get(edge);
      if (val != null) {
        if (!map.containsKey(val)) {
          map.put(val, new ArrayList());
        }
        final List list = (List) map.get(val);
        list.add(new EdgeEnd(edge, false));
        if (list.size() == 2) {
          groups.add(list);
        }
      }
    }
    return (List[]) groups.toArray(new List[groups.size()]);
  }

  /**
   * Returns null only when both are null, which alignSegments uses to skip its work.
   */
  private static DataProvider combineKeys(final DataProvider keysA, final DataProvider keysB) {
    if (keysA == null) {
      return keysB;
    }
    return (keysB == null) ? keysA : new CombinedDataProvider(keysA, keysB);
  }

  /**
   * Node box grown by its margins (NodeMargins.NONE when none are given) and by inflate on every
   * side. For example, a box at (10,20) of size 30x40 with left and right margins 5 and inflate 2
   * gives (3,18) of size 44x44.
   */
  private static Rectangle computeBounds(final LayoutGraph graph, final Node node, final DataProvider offsetProvider,
      final double inflate) {
    final NodeLayout box = graph.getNodeLayout(node);
    NodeMargins offset = NodeMargins.NONE;
    if (offsetProvider != null && offsetProvider.get(node) != null) {
      offset = (NodeMargins) offsetProvider.get(node);
    }
    return new Rectangle(box.getX() - offset.left - inflate, box.getY() - offset.top - inflate,
        box.getWidth() + offset.left + offset.right + 2.0d * inflate,
        box.getHeight() + offset.top + offset.bottom + 2.0d * inflate);
  }

  /**
   * Grid check: a horizontal segment with an off-grid y, or a vertical one with an off-grid x, is
   * marked. Segments that are neither pass, and end segments handled by bendHelper are exempt.
   * Without partial rerouting the first mark already flagged the whole edge, so the loop stops.
   */
  private void routeSegments(final Edge edge, final LayoutGraph graph, final BendHelper bendHelper) {
    if (gridSpacing <= 0.0d) {
      return;
    }
    final boolean destructive = getLayoutInfo(edge).isPartialReroutingAllowed();
    final Path line = graph.getPath(edge);
    final EdgeSegment[] segments = getSegments(edge);
    for (int segIdx = 0; segIdx < segments.length; segIdx++) {
      final EdgeSegment segment = segments[segIdx];
      final LineSegment s = EdgeSegment.lineOf(segment);
      if ((segIdx != 0 || !bendHelper.handlesEnd(edge, graph, line, true))
          && (segIdx != segments.length - 1 || !bendHelper.handlesEnd(edge, graph, line, false))
          && (s.isHorizontal() && !isAlignedY(s.getStart()) || s.isVertical() && !isAlignedX(s.getStart()))) {
        markSegmentFixed(segment);
        if (!destructive) {
          return;
        }
      }
    }
  }

  private boolean isAlignedX(final Point point) {
    // t is the distance from the origin in grid units, compared with the nearest grid line; for
    // example, with spacing 10, x=30 and x=29.9999999 count as aligned and x=35 (t=3.5) does not.
    final double t = Math.abs(point.getX() - originPoint.getX()) / gridSpacing;
    return Math.abs(t - Math.rint(t)) < epsilon;
  }

  /**
   * Same test on the y axis; a horizontal segment's grid line is fixed by its y.
   */
  private boolean isAlignedY(final Point point) {
    final double t = Math.abs(point.getY() - originPoint.getY()) / gridSpacing;
    return Math.abs(t - Math.rint(t)) < epsilon;
  }

  /**
   * Sets, for each label, whether its segment ended up rerouted, and marks such labels as
   * affected. It then drops the label items, so it must run after shiftSegments and alignSegments.
   */
  private void clearState(final Edge edge) {
    final EdgeRouteInfo layout = getLayoutInfo(edge);
    final EdgeSegment[] segs = getSegments(edge);
    final ArrayList points = layout.getLabelItems();
    if (points != null && !points.isEmpty()) {
      for (int i = 0; i < points.size(); i++) {
        final boolean fixed = isFixed(segs[layout.getLabelSegment(i)]);
        layout.setLabelOnReroutedSegment(i, fixed);
        if (fixed) {
          layout.setLabelAffected(i, true);
        }
      }
    }
    layout.setLabelItems(null);
  }

  /**
   * Replaces the edge's segment array with one new segment per path segment, numbered from 0.
   * Marks on the replaced segments are not carried over.
   */
  private void createSegments(final LayoutGraph graph, final Edge edge) {
    final int edgeIdx = edge.index();
    final Path line = graph.getPath(edge);
    final EdgeRouteInfo layout = getLayoutInfo(edge);
    final boolean fixedLast = layout.isReroutable();
    segmentsByEdge[edgeIdx] = new EdgeSegment[line.segmentCount()];
    int segIdx = 0;
    final double spacing = layout.getMinDistance();
    for (SegmentCursor segIter = line.segments(); segIter.ok(); segIter.next()) {
      segmentsByEdge[edgeIdx][segIdx] = new EdgeSegment(edge, segIter.segment(), fixedLast, segIdx, spacing);
      segIdx++;
    }
  }

  /**
   * For each rerouted edge, stores in scope slot 1 how many segments stay untouched at each end.
   * With 6 path points (segment indices 0 to 4) and rerouted indices [1,2], length is 4 and the
   * pair is (1, 4-2=2). A fully rerouted edge without an index list gets (0,0).
   */
  private void assignLabelPositions(final LayoutGraph graph) {
    if (scopeInfoMap == null) {
      return;
    }
    for (EdgeCursor edgeIter = graph.edges(); edgeIter.ok(); edgeIter.next()) {
      final Edge edge = edgeIter.edge();
      final EdgeRouteInfo layout = getLayoutInfo(edge);
      if (layout.isFullyRerouted() || layout.getReroutedSegments() != null) {
        final Object[] scopeData = getScopeData(edge);
        if (scopeData != null) {
          final ArrayList bends = layout.getReroutedSegments();
          if (bends != null && !bends.isEmpty()) {
            final int length = graph.getPath(edge).pointCount() - 2;
            Integer left = null;
            Integer right = null;
            for (final Iterator it = bends.iterator(); it.hasNext();) {
              final Integer index = (Integer) it.next();
              if (left == null || index.intValue() < left.intValue()) {
                left = index;
              }
              if (right == null || index.intValue() > right.intValue()) {
                right = index;
              }
            }
            scopeData[1] = Pair.of(left, new Integer(length - right.intValue()));
          } else {
            scopeData[1] = Pair.of(new Integer(0), new Integer(0));
          }
        }
      }
    }
  }

  /**
   * Creates the two-slot array the first time an edge is asked for.
   */
  private Object[] getScopeData(final Edge edge) {
    if (scopeInfoMap == null) {
      return null;
    }
    if (scopeDataProvider.get(edge) != null) {
      return (Object[]) scopeDataProvider.get(edge);
    }
    final Object[] data = new Object[2];
    scopeInfoMap.set(edge, data);
    return data;
  }

  /**
   * Another edge's label is ignored when its segment is already marked; otherwise the shrunken
   * boxes are tested. The own edge's segments never conflict, and other unmarked segments conflict
   * unless the edges share an endpoint group. A fixed node that blocks the label does not count.
   * Everything else is an intersection of the shrunken box with the item's shape.
   */
  private boolean conflictsWith(final LabelItem label, final SpatialItem other) {
    if (other instanceof LabelItem) {
      final LabelItem otherLabel = (LabelItem) other;
      final Edge otherEdge = otherLabel.getEdge();
      if (otherEdge != label.getEdge()) {
        final int segIdx = getLayoutInfo(otherEdge).getLabelSegment(otherLabel.getIndex());
        if (isFixed(getSegments(otherEdge)[segIdx])) {
          return false;
        }
      }
      return overlaps(expandBox(label), otherLabel.getBox());
    }
    if (other instanceof EdgeSegment) {
      final EdgeSegment segment = (EdgeSegment) other;
      if (segment.getEdge() == label.getEdge()) {
        return false;
      }
      if (!isFixed(segment)) {
        // The negative tolerance of -0.51 is passed so that a segment that only grazes the label
        // is handled differently from a clear crossing.
        return !sharesEndpoint(segment.getEdge(), label.getEdge())
            && OrientedRectangle.intersectsSegment(label.getBox(), segment.getLine(), -0.51d);
      }
      // Another edge's fixed segment is rerouted anyway, so it is not a conflict.
      return false;
    } else if (other instanceof NodeItem && NodeItem.isFixed((NodeItem) other)
        && isBlocked(label, (NodeItem) other)) {
      return false;
    }
    // Reached for unfixed nodes, node labels and non-blocking fixed nodes.
    return OrientedRectangle.intersects(expandBox(label), other.getShape(), 0.0d);
  }

  /**
   * Equal boxes overlap. Otherwise a is shrunk by 2*epsilon in both sizes, keeping its anchor and
   * up vector, and the boxes overlap when one holds all corners of the other or a side of b
   * touches the shrunken a.
   */
  private boolean overlaps(final OrientedRectangle a, final OrientedRectangle b) {
    if (a.equals(b)) {
      return true;
    }
    final double x1 = 0.0d;
    final double y1 = 0.0d;
    final double x2 = a.getWidth() - 2.0d * epsilon;
    final double y2 = a.getHeight() - 2.0d * epsilon;
    final OrientedRectangle aIn = new OrientedRectangle(x1, y1, x2, y2, a.getUpX(), a.getUpY());
    aIn.setAnchor(a.getAnchor());
    final Point[] aCorners = OrientedRectangle.getCorners(aIn);
    final Point[] bCorners = OrientedRectangle.getCorners(b);
    if (containsAllCorners(aIn, bCorners) || containsAllCorners(b, aCorners)) {
      return true;
    }
    final LineSegment bSide1 = new LineSegment(bCorners[0], bCorners[1]);
    final LineSegment bSide2 = new LineSegment(bCorners[1], bCorners[2]);
    final LineSegment bSide3 = new LineSegment(bCorners[2], bCorners[3]);
    final LineSegment bSide4 = new LineSegment(bCorners[3], bCorners[0]);
    return OrientedRectangle.intersectsSegment(aIn, bSide1, 0.0d)
        || OrientedRectangle.intersectsSegment(aIn, bSide2, 0.0d)
        || OrientedRectangle.intersectsSegment(aIn, bSide3, 0.0d)
        || OrientedRectangle.intersectsSegment(aIn, bSide4, 0.0d);
  }

  private static boolean containsAllCorners(final OrientedRectangle area, final Point[] corners) {
    return OrientedRectangle.containsPoint(area, corners[0], 0.0d)
        && OrientedRectangle.containsPoint(area, corners[1], 0.0d)
        && OrientedRectangle.containsPoint(area, corners[2], 0.0d)
        && OrientedRectangle.containsPoint(area, corners[3], 0.0d);
  }

  /**
   * A label whose edge has no positive node-overlap penalty is always blocked by a fixed node, so
   * such nodes never count as conflicts; the negated test also treats NaN that way. A self-loop at
   * the node is never blocked. A node at neither end blocks unless both end centers lie outside
   * its area. At one end it blocks when the other end's center lies inside.
   */
  private boolean isBlocked(final LabelItem info, final NodeItem mod) {
    final Edge edge = info.getEdge();
    if (!(getLayoutInfo(edge).getNodeOverlapPenalty() > 0.0d)) {
      return true;
    }
    final Rectangle r = mod.getArea();
    final boolean atSource = edge.source() == NodeItem.nodeOf(mod);
    final boolean atTarget = edge.target() == NodeItem.nodeOf(mod);
    if (atSource && atTarget) {
      return false;
    }
    if (!atSource && !atTarget) {
      return countOutsideEnds(edge, r) != 2;
    }
    return fitsScope(atSource ? edge.target() : edge.source(), r);
  }

  /**
   * Two edges share an endpoint when, at a common node, they carry the same non-null group or
   * port-group key. This is checked for source/source, target/target and both mixed pairings, the
   * mixed ones comparing a source key with a target key.
   */
  private boolean sharesEndpoint(final Edge first, final Edge second) {
    if (first.source().equals(second.source())
        && (sourceGroups != null && sourceGroups.get(first) != null
            && sourceGroups.get(first).equals(sourceGroups.get(second))
            || sourcePortGroups != null && sourcePortGroups.get(first) != null
                && sourcePortGroups.get(first).equals(sourcePortGroups.get(second)))) {
      return true;
    }
    if (first.target().equals(second.target())
        && (targetGroups != null && targetGroups.get(first) != null
            && targetGroups.get(first).equals(targetGroups.get(second))
            || targetPortGroups != null && targetPortGroups.get(first) != null
                && targetPortGroups.get(first).equals(targetPortGroups.get(second)))) {
      return true;
    }
    if (first.source().equals(second.target())
        && (sourceGroups != null && targetGroups != null && sourceGroups.get(first) != null
            && sourceGroups.get(first).equals(targetGroups.get(second))
            || sourcePortGroups != null && targetPortGroups != null && sourcePortGroups.get(first) != null
                && sourcePortGroups.get(first).equals(targetPortGroups.get(second)))) {
      return true;
    }
    if (first.target().equals(second.source())
        && (sourceGroups != null && targetGroups != null && targetGroups.get(first) != null
            && targetGroups.get(first).equals(sourceGroups.get(second))
            || sourcePortGroups != null && targetPortGroups != null && targetPortGroups.get(first) != null
                && targetPortGroups.get(first).equals(sourcePortGroups.get(second)))) {
      return true;
    }
    return isConflicting(first, second);
  }

  /**
   * Reached through canMergeSegments. Both segments must be axis-parallel on the same axis with
   * overlapping ranges, at least one edge must penalize overlap, and the edges must not share an
   * endpoint. The allowed gap is the larger minimum distance among edges with a positive distance
   * penalty; for example, 10 with a penalty and 5 without gives 10. End segments of different
   * edges at a common node get gap 0.
   */
  private boolean canMerge(final EdgeSegment a, final EdgeSegment b) {
    final EdgeRouteInfo infoA = getLayoutInfo(a.getEdge());
    final EdgeRouteInfo infoB = getLayoutInfo(b.getEdge());
    if (infoA.getSegmentOverlapPenalty() <= 0.0d && infoB.getSegmentOverlapPenalty() <= 0.0d) {
      return false;
    }
    if (!isAlignedSegment(a) || !isAlignedSegment(b) || !rangesOverlap(a, b)) {
      return false;
    }
    if (sharesEndpoint(a.getEdge(), b.getEdge())) {
      return false;
    }
    double gap = Math.max(infoA.getMinDistancePenalty() > 0.0d ? infoA.getMinDistance() : 0.0d,
        infoB.getMinDistancePenalty() > 0.0d ? infoB.getMinDistance() : 0.0d);
    if (a.getEdge() != b.getEdge() && sharesSide(a, b)) {
      gap = 0.0d;
    }
    return isNearlyParallel(a.getLine(), b.getLine(), gap);
  }

  /**
   * Closed intervals, so [0,10] and [10,20] overlap; a horizontal paired with a vertical never
   * does.
   */
  private boolean rangesOverlap(final EdgeSegment a, final EdgeSegment b) {
    final LineSegment lineA = a.getLine();
    final LineSegment lineB = b.getLine();
    if (isHorizontalSegment(lineA) && isHorizontalSegment(lineB)) {
      final double minA = Math.min(lineA.getStart().getX(), lineA.getEnd().getX());
      final double minB = Math.min(lineB.getStart().getX(), lineB.getEnd().getX());
      final double maxA = Math.max(lineA.getStart().getX(), lineA.getEnd().getX());
      final double maxB = Math.max(lineB.getStart().getX(), lineB.getEnd().getX());
      return minA <= maxB && maxA >= minB;
    }
    if (isVerticalSegment(lineA) && isVerticalSegment(lineB)) {
      final double minA = Math.min(lineA.getStart().getY(), lineA.getEnd().getY());
      final double minB = Math.min(lineB.getStart().getY(), lineB.getEnd().getY());
      final double maxA = Math.max(lineA.getStart().getY(), lineA.getEnd().getY());
      final double maxB = Math.max(lineB.getStart().getY(), lineB.getEnd().getY());
      return minA <= maxB && maxA >= minB;
    }
    return false;
  }

  /**
   * True when both segments are end segments lying at the same node, whatever the ends' roles.
   */
  private boolean sharesSide(final EdgeSegment a, final EdgeSegment b) {
    final Node a1 = a.getEdge().source();
    final Node a2 = a.getEdge().target();
    final Node b1 = b.getEdge().source();
    final Node b2 = b.getEdge().target();
    final boolean bothStart = a1 == b1 && isFirstSegment(a) && isFirstSegment(b);
    final boolean startMeetsEnd = a1 == b2 && isFirstSegment(a) && isLastSegment(b);
    final boolean endMeetsStart = a2 == b1 && isLastSegment(a) && isFirstSegment(b);
    final boolean bothEnd = a2 == b2 && isLastSegment(a) && isLastSegment(b);
    return bothStart || startMeetsEnd || endMeetsStart || bothEnd;
  }

  /**
   * Crossing segments and segments joined end to start are excluded, and the direction angle must
   * be within 0.01 of 0, pi or 2*pi. For example, horizontal segments at y=0 and y=8 with
   * approachMax 10 give a separation of 8, which is accepted. With approachMax 0 only a separation
   * of exactly 0 passes.
   */
  private static boolean isNearlyParallel(final LineSegment a, final LineSegment b, final double approachMax) {
    final Point a_start = a.getStart();
    final Point a_end = a.getEnd();
    final Point b_start = b.getStart();
    final Point b_end = b.getEnd();
    if (Geometry.segmentsIntersect(a_start.getX(), a_start.getY(), a_end.getX(), a_end.getY(), b_start.getX(),
        b_start.getY(), b_end.getX(), b_end.getY())) {
      return false;
    }
    final double dir = Vector2.angle(a.direction(), b.direction());
    if (!(dir < 0.01d && dir > -0.01d) && !(dir < 6.293185307179586d && dir > 6.2731853071795864d)
        && !(dir < 3.151592653589793d && dir > 3.1315926535897933d)) {
      return false;
    }
    if (a_start.equals(b_end) || a_end.equals(b_start)) {
      return false;
    }
    final double sep = minSeparation(a_start, a_end, b_start, b_end, false);
    return sep == 0.0d || sep < approachMax;
  }

  /**
   * Copy of the label box with width and height 0.51 smaller (40x12 becomes 39.49x11.49), keeping
   * the anchor and the up vector, so boxes that only touch count less readily as overlapping.
   */
  private static OrientedRectangle expandBox(final LabelItem info) {
    final OrientedRectangle r = info.getBox();
    final double w = r.getWidth() + -tolerance;
    final double h = r.getHeight() + -tolerance;
    final OrientedRectangle res = new OrientedRectangle(0.0d, 0.0d, w, h, r.getUpX(), r.getUpY());
    res.setAnchor(r.getAnchor());
    return res;
  }

  /**
   * For partially reroutable edges, the marked range grows by one segment on each side, and by two
   * where the first neighbour is not axis-parallel; any gaps inside are filled. With 7 segments
   * and marks at 2 and 4, segments 1, 3 and 5 get marked, and [1,2,3,4,5] is stored together with
   * the current path.
   */
  private void shiftSegments(final LayoutGraph graph) {
    for (int edgeIdx = 0; edgeIdx < segmentsByEdge.length; edgeIdx++) {
      final EdgeSegment[] segs = segmentsByEdge[edgeIdx];
      final Edge edge = segs[0].getEdge();
      final EdgeRouteInfo layout = getLayoutInfo(edge);
      if (layout.isPartialReroutingAllowed() && !layout.isFullyRerouted()) {
        int first = Integer.MAX_VALUE;
        int last = -1;
        for (int i = 0; i < segs.length; i++) {
          if (segs[i].isFixed()) {
            if (i < first) {
              first = i;
            }
            last = i;
          }
        }
        if (first < Integer.MAX_VALUE) {
          // the neighbour of the fixed range is fixed too; if it is not axis-parallel, the next one as well
          if (first > 0) {
            final EdgeSegment neighbour = segs[first - 1];
            neighbour.markFixed();
            if (isAlignedSegment(neighbour)) {
              addBreakpoint(neighbour, layout);
            } else if (first > 1) {
              final EdgeSegment nextNeighbour = segs[first - 2];
              nextNeighbour.markFixed();
              if (isAlignedSegment(nextNeighbour)) {
                addBreakpoint(nextNeighbour, layout);
              }
            }
          }
          if (last < segs.length - 1) {
            final EdgeSegment neighbour = segs[last + 1];
            neighbour.markFixed();
            if (isAlignedSegment(neighbour)) {
              addBreakpoint(neighbour, layout);
            } else if (last < segs.length - 2) {
              final EdgeSegment nextNeighbour = segs[last + 2];
              nextNeighbour.markFixed();
              if (isAlignedSegment(nextNeighbour)) {
                addBreakpoint(nextNeighbour, layout);
              }
            }
          }
          for (int i = first + 1; i < last; i++) {
            segs[i].markFixed();
          }
        }
        final ArrayList fixedSegments = new ArrayList();
        for (int i = 0; i < segs.length; i++) {
          final EdgeSegment segment = segs[i];
          if (segment.isFixed()) {
            fixedSegments.add(segment);
          }
        }
        if (!fixedSegments.isEmpty()) {
          final ArrayList fixedIndices = new ArrayList(fixedSegments.size());
          for (int j = 0; j < fixedSegments.size(); j++) {
            fixedIndices.add(new Integer(((EdgeSegment) fixedSegments.get(j)).getIndex()));
          }
          layout.setReroutedSegments(fixedIndices);
          layout.storePath(graph.getPath(edge));
        }
      }
    }
  }

  /**
   * Only segments longer than 30 get a split point.
   */
  private static void addBreakpoint(final EdgeSegment segment, final EdgeRouteInfo layout) {
    final LineSegment line = EdgeSegment.lineOf(segment);
    if (line.length() > 30.0d) {
      layout.setSplitPoint(segment.getIndex(), segment.getSplitPoint());
    }
  }

  /**
   * Null before route and after release.
   */
  EdgeSegment[] getSegments(final Edge edge) {
    return segmentsByEdge[edge.index()];
  }

  /**
   * Both ends are tried for straightening first, then the edge kind decides what else happens; an
   * edge that is already all axis-parallel needs no search.
   */
  private void routeEdge(final LayoutGraph graph, final Edge edge, final BendHelper bendHelper) {
    if (disableRouting) {
      return;
    }
    tryMoveEndpoint(graph, edge, true);
    tryMoveEndpoint(graph, edge, false);
    final int kind = getEdgeKind(edge);
    if (kind == KIND_FREE) {
      if (allSegmentsAligned(edge)) {
        return;
      }
      tryMoveEnd(graph, edge, fixedDirections, bendHelper);
      markUnalignedSegments(edge);
      return;
    }
    if (kind == KIND_BOUND) {
      tryMoveEnd(graph, edge, fixedDirections, bendHelper);
      checkAlignment(edge, false);
      return;
    }
    if (kind == KIND_PINNED
        && (checkAlignment(edge, true) || allSegmentsAligned(edge) || getSegments(edge).length == 1)) {
      getLayoutInfo(edge).setFullyRerouted(true);
    }
  }

  /**
   * Marks each segment that is neither horizontal nor vertical; without partial rerouting the
   * first one already reroutes the whole edge, so the loop stops.
   */
  private void markUnalignedSegments(final Edge edge) {
    final EdgeSegment[] segs = getSegments(edge);
    for (int i = 0; i < segs.length; i++) {
      final EdgeSegment segment = segs[i];
      if (!isAligned(segment.getLine().getStart(), segment.getLine().getEnd())) {
        markSegmentFixed(segment);
        if (!getLayoutInfo(edge).isPartialReroutingAllowed()) {
          return;
        }
      }
    }
  }

  /**
   * With onlyEnds set this is a pure test that marks nothing and returns false at the first fault.
   * Otherwise each faulty segment is marked, and the method only continues when partial rerouting
   * is allowed. Besides the end segments, every turn is checked.
   */
  private boolean checkAlignment(final Edge edge, final boolean onlyEnds) {
    final EdgeSegment[] segs = getSegments(edge);
    final boolean canFix = getLayoutInfo(edge).isPartialReroutingAllowed();
    if (!isAlignedSegment(segs[0])) {
      if (onlyEnds) {
        return false;
      }
      markSegmentFixed(segs[0]);
      if (!canFix) {
        return false;
      }
    }
    if (!isAlignedSegment(segs[segs.length - 1])) {
      if (onlyEnds) {
        return false;
      }
      markSegmentFixed(segs[segs.length - 1]);
      if (!canFix) {
        return false;
      }
    }
    // Segments shorter than 0.01 on both axes are skipped and do not replace last, so the turn is
    // measured against the previous real segment.
    Vector2 last = new Vector2(segs[0].getLine().getEnd(), segs[0].getLine().getStart());
    for (int i = 1; i < segs.length; i++) {
      final EdgeSegment segment = segs[i];
      final LineSegment line = segment.getLine();
      final double dx = Math.abs(line.getStart().getX() - line.getEnd().getX());
      final double dy = Math.abs(line.getStart().getY() - line.getEnd().getY());
      final boolean diagonal = dx >= 0.01d && !(dy < 0.01d);
      if (dx > 0.01d || dy > 0.01d) {
        // diagonal segments are only accepted at 45 degrees
        if (diagonal && Math.abs(dx - dy) > 0.01d) {
          if (onlyEnds) {
            return false;
          }
          markSegmentFixed(segment);
          if (!canFix) {
            return false;
          }
        }
        final Vector2 current = new Vector2(line.getEnd(), line.getStart());
        // The angle to the reversed previous direction is folded into [0, pi]. A straight
        // continuation gives pi, a right-angle turn pi/2, and a 45-degree kink 3*pi/4; only these
        // (and 2*pi) are accepted.
        final double angle = Vector2.angle(current, new Vector2(-last.getX(), -last.getY()));
        final double arc = angle > 3.141592653589793d ? 6.283185307179586d - angle : angle;
        if (Math.abs(arc - 1.5707963267948966d) >= 0.01d && Math.abs(arc - 2.356194490192345d) >= 0.01d
            && Math.abs(arc - 3.141592653589793d) >= 0.01d && Math.abs(arc - 6.283185307179586d) >= 0.01d) {
          if (onlyEnds) {
            return false;
          }
          markSegmentFixed(segment);
          if (!canFix) {
            return false;
          }
        }
        last = current;
      }
    }
    return true;
  }

  /**
   * With endpointsFixed, end segments that are not axis-parallel are re-searched. Free edges then
   * get a full route search, but only when labels need no update or the edge has none; success
   * rebuilds the segments and records it in the scope data.
   */
  private void tryMoveEnd(final LayoutGraph graph, final Edge edge, final boolean endpointsFixed,
      final BendHelper bendHelper) {
    final EdgeSegment[] segs = getSegments(edge);
    final EdgeSegment firstSegment = segs[0];
    if (endpointsFixed && !isAlignedSegment(firstSegment)) {
      moveEndpoint(graph, edge, true);
    }
    final EdgeSegment lastSegment = segs[segs.length - 1];
    if (endpointsFixed && !isAlignedSegment(lastSegment)) {
      moveEndpoint(graph, edge, false);
    }
    if (getEdgeKind(edge) == AbstractOrthogonalRouter.KIND_FREE) {
      if (!needsRerouting() || graph.getEdgeLabelLayouts(edge).length == 0) {
        final boolean searchDone = segmentFinder.findRoute(edge, bendHelper);
        if (searchDone) {
          createSegments(graph, edge);
          markDone(edge);
        }
      }
    }
  }

  /**
   * The end index is taken from the old segment array before createSegments rebuilds it, and
   * labels are updated afterwards.
   */
  private void moveEndpoint(final LayoutGraph graph, final Edge edge, final boolean isStart) {
    final boolean searchDone = segmentFinder.findEndRoute(edge, isStart);
    if (searchDone) {
      final int startIdx = isStart ? 0 : (getSegments(edge).length - 1);
      final int endIdx = isStart ? 0 : (getSegments(edge).length - 1);
      createSegments(graph, edge);
      markDone(edge);
      if (needsRerouting()) {
        updateEndpoints(graph, edge, startIdx, endIdx);
      }
    }
  }

  /**
   * Only an axis-parallel end segment is offered to straightenEnd.
   */
  private void tryMoveEndpoint(final LayoutGraph graph, final Edge edge, final boolean isStart) {
    final EdgeSegment[] segs = getSegments(edge);
    final EdgeSegment segment = segs[isStart ? 0 : (segs.length - 1)];
    if (isAlignedSegment(segment) && segmentFinder.straightenEnd(edge, segment.getLine(), isStart)) {
      final int startIdx = isStart ? 0 : (getSegments(edge).length - 1);
      final int endIdx = isStart ? 0 : (getSegments(edge).length - 1);
      createSegments(graph, edge);
      markDone(edge);
      if (needsRerouting()) {
        updateEndpoints(graph, edge, startIdx, endIdx);
      }
    }
  }

  /**
   * With forceFixed, a label sitting on the changed end segment is flagged as affected. Any other
   * label gets a new model parameter computed from its old box against the new path, so it stays
   * where it was. Every label is then reassigned to its nearest segment.
   */
  private void updateEndpoints(final LayoutGraph graph, final Edge edge, final int startIdx, final int endIdx) {
    final EdgeRouteInfo layout = getLayoutInfo(edge);
    final ArrayList infos = layout.getLabelItems();
    if (infos == null) {
      return;
    }
    for (int i = 0; i < infos.size(); i++) {
      final LabelItem info = (LabelItem) infos.get(i);
      final int segIdx = layout.getLabelSegment(i);
      if (forceFixed && segIdx >= startIdx && segIdx <= endIdx) {
        layout.setLabelAffected(i, true);
        hasChanges = true;
      } else {
        final OrientedRectangle area = info.getBox();
        final Object parameter = info.getLabelLayout().getLabelModel().createModelParameter(area,
            graph.getEdgeLayout(edge), graph.getNodeLayout(edge.source()), graph.getNodeLayout(edge.target()));
        info.getLabelLayout().setModelParameter(parameter);
        info.getLabelLayout().getLabel().setOrientedBox(area);
      }
      layout.setLabelSegment(i, closestSegmentIndex(info.getBox(), getSegments(edge)));
    }
  }

  /**
   * Slot 0 of the scope data records that the edge's route was changed by a search.
   */
  private void markDone(final Edge edge) {
    final Object[] scopeData = getScopeData(edge);
    if (scopeData != null) {
      scopeData[0] = Boolean.TRUE;
    }
  }

  /**
   * With edges empty, only fixedEdges are checked: those that are not orthogonal, or that lie
   * outside the largest overlap component, become fully rerouted, and null is returned. Otherwise
   * the set for edges is built first and its surviving channel nodes are kept; fixedEdges are then
   * added to the same channel, and the component holding those nodes is preferred. When fixedEdges
   * is empty, null is returned without any work.
   */
  protected final HashSet computeFixedEdges(final LayoutGraph graph, final EdgeList edges, final EdgeList fixedEdges) {
    final Graph channel = new Graph();
    final NodeMap channelInfo = channel.createNodeMap();
    HashSet result = null;
    if (edges.isEmpty()) {
      final HashSet fixable = collectSegmentEdges(graph, fixedEdges, channel, channelInfo);
      splitChannel(channel, channelInfo, null, fixable);
      if (fixable.isEmpty()) {
        channel.disposeNodeMap(channelInfo);
        return result;
      }
      for (EdgeCursor eIter = fixedEdges.edges(); eIter.ok(); eIter.next()) {
        final Edge edge = eIter.edge();
        if (fixable.contains(edge)) {
          getLayoutInfo(edge).setFullyRerouted(true);
        }
      }
      channel.disposeNodeMap(channelInfo);
      return result;
    }
    if (!fixedEdges.isEmpty()) {
      result = collectSegmentEdges(graph, edges, channel, channelInfo);
      splitChannel(channel, channelInfo, null, result);
      final HashSet nodes = new HashSet(new NodeList(channel.nodes()));
      final HashSet fixable = collectSegmentEdges(graph, fixedEdges, channel, channelInfo);
      splitChannel(channel, channelInfo, nodes, fixable);
      if (!fixable.isEmpty()) {
        for (EdgeCursor eIter = fixedEdges.edges(); eIter.ok(); eIter.next()) {
          final Edge edge = eIter.edge();
          if (fixable.contains(edge)) {
            getLayoutInfo(edge).setFullyRerouted(true);
          }
        }
      }
    }
    channel.disposeNodeMap(channelInfo);
    return result;
  }

  /**
   * An edge whose segments are all axis-parallel uses its own path points, one that passes the
   * turn check uses an orthogonal path, and any other edge is returned. Each represented edge
   * becomes one channel node holding its segments. ChannelHandler links all channel nodes,
   * including those from earlier calls, whose segments intersect.
   */
  private HashSet collectSegmentEdges(final LayoutGraph graph, final EdgeList edges, final Graph channel,
      final NodeMap channelInfo) {
    final HashSet yLeft = new HashSet();
    for (EdgeCursor eIter = edges.edges(); eIter.ok(); eIter.next()) {
      final Edge edge = eIter.edge();
      ItemList breakpoints = null;
      if (allSegmentsAligned(edge)) {
        breakpoints = graph.getPathPoints(edge);
      } else if (checkAlignment(edge, true)) {
        breakpoints = OrthogonalPath.compute(edge, graph);
      } else {
        yLeft.add(edge);
      }
      if (breakpoints != null) {
        final Node node = channel.createNode();
        // A path of n points yields n-1 segments.
        final EdgeSegment[] segs = new EdgeSegment[breakpoints.size() - 1];
        Point prevBp = null;
        int idx = 0;
        for (final Point bp : (Iterable<Point>) breakpoints) {
          if (prevBp != null) {
            final EdgeSegment segment = new EdgeSegment(edge, new LineSegment(prevBp, bp), node);
            segs[idx++] = segment;
          }
          prevBp = bp;
        }
        channelInfo.set(node, segs);
      }
    }
    final ItemList segments = new ItemList();
    for (NodeCursor nodeIter = channel.nodes(); nodeIter.ok(); nodeIter.next()) {
      final EdgeSegment[] segs = (EdgeSegment[]) channelInfo.get(nodeIter.node());
      for (int i = 0; i < segs.length; i++) {
        segments.add(segs[i]);
      }
    }
    Intersections.report(segments, new ChannelHandler(channel));
    return yLeft;
  }

  // Keeps one component of the channel graph and removes all others, collecting the edges of the removed ones.
  private void splitChannel(final Graph channel, final NodeMap channelInfo, final HashSet yLeft,
      final HashSet segments) {
    final NodeList[] components = Components.find(channel);
    if (components.length <= 1) {
      return;
    }
    // The first component whose first node lies in yLeft is kept; failing that, the first largest
    // one.
    int kept = -1;
    if (yLeft != null && !yLeft.isEmpty()) {
      for (int i = 0; i < components.length; i++) {
        if (yLeft.contains(components[i].firstNode())) {
          kept = i;
          break;
        }
      }
    }
    if (kept < 0) {
      kept = 0;
      for (int i = 1; i < components.length; i++) {
        if (components[i].size() > components[kept].size()) {
          kept = i;
        }
      }
    }
    for (int i = 0; i < components.length; i++) {
      if (i != kept) {
        for (NodeCursor chIter = components[i].nodes(); chIter.ok(); chIter.next()) {
          // All segments of a channel node belong to one edge, so the first one identifies it;
          // removing the node keeps later calls from linking against it.
          segments.add(((EdgeSegment[]) channelInfo.get(chIter.node()))[0].getEdge());
          channel.removeNode(chIter.node());
        }
      }
    }
  }

  /**
   * Axis tests allow 0.51 of drift, so (0,0) to (0.5,10) still counts as vertical.
   */
  private static boolean isVerticalSegment(final LineSegment line) {
    return isSameX(line.getStart(), line.getEnd());
  }

  private static boolean isHorizontalSegment(final LineSegment line) {
    return isSameY(line.getStart(), line.getEnd());
  }

  static boolean isSameY(final Point p1, final Point p2) {
    return Math.abs(p1.getY() - p2.getY()) < 0.51d;
  }

  static boolean isSameX(final Point p1, final Point p2) {
    return Math.abs(p1.getX() - p2.getX()) < 0.51d;
  }

  /**
   * A segment shorter than 0.51 on both axes counts as both horizontal and vertical.
   */
  static boolean isAligned(final Point p1, final Point p2) {
    return isSameY(p1, p2) || isSameX(p1, p2);
  }

  private static boolean isAlignedSegment(final EdgeSegment segment) {
    return isAligned(segment.getLine().getStart(), segment.getLine().getEnd());
  }

  private boolean allSegmentsAligned(final Edge edge) {
    final EdgeSegment[] segs = getSegments(edge);
    for (int i = 0; i < segs.length; i++) {
      if (isAlignedSegment(segs[i])) {
        continue;
      }
      return false;
    }
    return true;
  }

  /**
   * Ties keep the earliest segment, and an empty array yields 0.
   */
  private static int closestSegmentIndex(final OrientedRectangle area, final EdgeSegment[] segs) {
    int idx = 0;
    double minDist = Double.MAX_VALUE;
    for (int i = 0; i < segs.length; i++) {
      final double d = distanceToBox(area, segs[i].getLine());
      if (d < minDist) {
        minDist = d;
        idx = i;
      }
    }
    return idx;
  }

  /**
   * Smallest distance from any side of the box to the segment; 0 is returned at once when a side
   * touches or crosses it.
   */
  private static double distanceToBox(final OrientedRectangle area, final LineSegment segment) {
    final Point[] corn = OrientedRectangle.getCorners(area);
    final Point segStart = segment.getStart();
    final Point segEnd = segment.getEnd();
    double minDist = minSeparation(corn[0], corn[1], segStart, segEnd, true);
    if (minDist == 0.0d) {
      return 0.0d;
    }
    minDist = Math.min(minDist, minSeparation(corn[1], corn[2], segStart, segEnd, true));
    if (minDist == 0.0d) {
      return 0.0d;
    }
    minDist = Math.min(minDist, minSeparation(corn[2], corn[3], segStart, segEnd, true));
    if (minDist == 0.0d) {
      return 0.0d;
    }
    minDist = Math.min(minDist, minSeparation(corn[3], corn[0], segStart, segEnd, true));
    return minDist;
  }

  /**
   * Takes the minimum of the four endpoint-to-segment distances, which is the exact distance when
   * the segments do not cross. With mayBeZero set, crossing segments give 0.
   */
  private static double minSeparation(final Point line1a, final Point line1b, final Point line2a,
      final Point line2b, final boolean mayBeZero) {
    if (mayBeZero && Geometry.segmentsIntersect(line1a.getX(), line1a.getY(), line1b.getX(), line1b.getY(),
        line2a.getX(), line2a.getY(), line2b.getX(), line2b.getY())) {
      return 0.0d;
    }
    double minDist = Geometry.pointToSegmentDistance(line1a.getX(), line1a.getY(), line2a.getX(), line2a.getY(),
        line2b.getX(), line2b.getY());
    if (minDist == 0.0d) {
      return 0.0d;
    }
    minDist = Math.min(minDist, Geometry.pointToSegmentDistance(line1b.getX(), line1b.getY(), line2a.getX(),
        line2a.getY(), line2b.getX(), line2b.getY()));
    if (minDist == 0.0d) {
      return 0.0d;
    }
    minDist = Math.min(minDist, Geometry.pointToSegmentDistance(line2a.getX(), line2a.getY(), line1a.getX(),
        line1a.getY(), line1b.getX(), line1b.getY()));
    if (minDist == 0.0d) {
      return 0.0d;
    }
    minDist = Math.min(minDist, Geometry.pointToSegmentDistance(line2b.getX(), line2b.getY(), line1a.getX(),
        line1a.getY(), line1b.getX(), line1b.getY()));
    return minDist;
  }

  /**
   * Without partial rerouting, marking one segment reroutes the whole edge.
   */
  private void markSegmentFixed(final EdgeSegment segment) {
    final EdgeRouteInfo layout = getLayoutInfo(segment.getEdge());
    if (!layout.isPartialReroutingAllowed()) {
      layout.setFullyRerouted(true);
    }
    segment.markFixed();
  }

  /**
   * A segment counts as marked when it is marked itself or when its whole edge is rerouted.
   */
  private boolean isFixed(final EdgeSegment segment) {
    return (getLayoutInfo(segment.getEdge()).isFullyRerouted()) || (segment.isFixed());
  }

  private boolean isLastSegment(final EdgeSegment segment) {
    return getSegments(segment.getEdge()).length - 1 == segment.getIndex();
  }

  private boolean isFirstSegment(final EdgeSegment segment) {
    return segment.getIndex() == 0;
  }

  private boolean isClose(final Point p1, final Point p2) {
    return Point.distance(p1, p2) < 0.51d;
  }

  private boolean fitsInside(final Rectangle area, final EdgeSegment segment) {
    final LineSegment line = EdgeSegment.lineOf(segment);
    return area.contains(line.getStart()) && area.contains(line.getEnd());
  }

  /**
   * The node's graph must be a LayoutGraph because of the cast; the test uses the node's center.
   */
  private boolean fitsScope(final Node node, final Rectangle area) {
    return area.encloses(((LayoutGraph) node.getGraph()).getCenter(node));
  }

  /**
   * Yields 0, 1 or 2.
   */
  private int countOutsideEnds(final Edge edge, final Rectangle area) {
    int result = 0;
    if (!fitsScope(edge.source(), area)) {
      ++result;
    }
    if (!fitsScope(edge.target(), area)) {
      ++result;
    }
    return result;
  }

  /**
   * These static bridges let other classes of the package call the router's private checks with an
   * explicit router argument.
   */
  static boolean isVerticalSegmentOf(final LineSegment line) {
    return isVerticalSegment(line);
  }

  static boolean isHorizontalSegmentOf(final LineSegment line) {
    return isHorizontalSegment(line);
  }

  static boolean isSegmentFixed(final AbstractOrthogonalRouter router, final EdgeSegment segment) {
    return router.isFixed(segment);
  }

  static boolean canMergeSegments(final AbstractOrthogonalRouter router, final EdgeSegment segment1,
      final EdgeSegment segment2) {
    return router.canMerge(segment1, segment2);
  }

  static void markFixed(final AbstractOrthogonalRouter router, final EdgeSegment segment) {
    router.markSegmentFixed(segment);
  }

  static boolean fitsScopeOf(final AbstractOrthogonalRouter router, final Node node, final Rectangle area) {
    return router.fitsScope(node, area);
  }

  static boolean fitsInsideOf(final AbstractOrthogonalRouter router, final Rectangle area,
      final EdgeSegment segment) {
    return router.fitsInside(area, segment);
  }

  static int countOutsideOf(final AbstractOrthogonalRouter router, final Edge edge, final Rectangle area) {
    return router.countOutsideEnds(edge, area);
  }

  static boolean isCloseOf(final AbstractOrthogonalRouter router, final Point p1, final Point p2) {
    return router.isClose(p1, p2);
  }

  static boolean isFirstSegmentOf(final AbstractOrthogonalRouter router, final EdgeSegment segment) {
    return router.isFirstSegment(segment);
  }

  static void createSegmentsOf(final AbstractOrthogonalRouter router, final LayoutGraph graph, final Edge edge) {
    router.createSegments(graph, edge);
  }

  static void markDoneOf(final AbstractOrthogonalRouter router, final Edge edge) {
    router.markDone(edge);
  }

  /**
   * Null outside a route call.
   */
  static SegmentFinder getSegmentFinder(final AbstractOrthogonalRouter router) {
    return router.segmentFinder;
  }

  static boolean isLastSegmentOf(final AbstractOrthogonalRouter router, final EdgeSegment segment) {
    return router.isLastSegment(segment);
  }
}

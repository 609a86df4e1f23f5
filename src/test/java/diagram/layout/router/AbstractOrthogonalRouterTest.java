/*
 * Drives a small AbstractOrthogonalRouter subclass over a LayoutGraph of 30 by 30 nodes in which
 * every edge made by edge() is in scope. Each test places nodes and paths, calls route(), and
 * reads the returned provider, true for edges marked for rerouting. It also reads the path left in
 * the graph and the EdgeRouteInfo and scope entries written into scopeInfo. release() drops the
 * router's per-graph state.
 */
package diagram.layout.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import diagram.base.DataProvider;
import diagram.base.Edge;
import diagram.base.EdgeList;
import diagram.base.EdgeMap;
import diagram.base.Node;
import diagram.geom.OrientedRectangle;
import diagram.geom.Path;
import diagram.geom.Point;
import diagram.geom.Size;
import diagram.layout.EdgeGroupKeys;
import diagram.layout.LabelBox;
import diagram.layout.EdgeLayout;
import diagram.layout.LabelLayout;
import diagram.layout.LabelModel;
import diagram.layout.LayoutContext;
import diagram.layout.LayoutGraph;
import diagram.layout.NodeLayout;
import diagram.util.Maps;
import diagram.util.Pair;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;

public class AbstractOrthogonalRouterTest {

  /** The caller's label model: its parameter is the label's box itself. */
  static final class FreeLabelModel implements LabelModel {

    public OrientedRectangle getLabelPlacement(final Size size, final EdgeLayout edge, final NodeLayout source,
        final NodeLayout target, final Object parameter) {
      return (OrientedRectangle) parameter;
    }

    public OrientedRectangle getLabelPlacement(final Size size, final NodeLayout node, final Object parameter) {
      return (OrientedRectangle) parameter;
    }

    public Object createModelParameter(final OrientedRectangle box, final EdgeLayout edge, final NodeLayout source,
        final NodeLayout target) {
      return box;
    }
  }

  /** The caller's router: spacing 10, reroutable when in scope. */
  static final class Router extends AbstractOrthogonalRouter {
    boolean partial;
    EdgeList free;
    EdgeList fixed;
    HashSet freeOut;

    protected boolean canRoute(final LayoutGraph graph, final LayoutContext context, final DataProvider scopes) {
      return true;
    }

    protected double getSpacing() {
      return 10;
    }

    /**
     * Runs only when a test sets free; the edges computeFixedEdges returns from free, given fixed,
     * are kept in freeOut for the test to inspect.
     */
    protected void prepareGraph(final LayoutGraph graph) {
      if (free != null) {
        freeOut = computeFixedEdges(graph, free, fixed);
      }
    }

    protected boolean isConflicting(final Edge first, final Edge second) {
      return false;
    }

    protected EdgeRouteInfo createLayoutInfo(final DataProvider scopes, final Edge edge) {
      // The first argument is the edge's scope flag from the map passed to route, the second the
      // test's partial flag.
      return new EdgeRouteInfo(scopes.getBool(edge), partial, 10, 1, 1, 1);
    }
  }

  /**
   * Instance fields initialise in textual order, so graph must stay above a and b, whose
   * initialisers call node().
   */
  private final LayoutGraph graph = new LayoutGraph();
  /**
   * scopes tells which edges the router may change; scopeInfo receives the Object[] the router
   * writes for each edge.
   */
  private final EdgeMap scopes = Maps.createEdgeMap();
  private final EdgeMap scopeInfo = Maps.createEdgeMap();
  private final Router router = new Router();
  private final Node a = node(0, 0);
  private final Node b = node(200, 0);

  private Node node(final double x, final double y) {
    final Node node = graph.createNode();
    graph.setNodeLayout(node, new NodeLayout(x, y, 30, 30));
    return node;
  }

  /**
   * Takes x, y pairs, so path(30, 15, 200, 15) is the straight path from (30, 15) to (200, 15); an
   * odd trailing value is dropped.
   */
  private static Path path(final double... xy) {
    final Point[] points = new Point[xy.length / 2];
    for (int i = 0; i < points.length; i++) {
      points[i] = new Point(xy[2 * i], xy[2 * i + 1]);
    }
    return new Path(Arrays.asList(points));
  }

  private Edge edge(final Node source, final Node target, final double... xy) {
    final Edge edge = graph.createEdge(source, target);
    graph.setPath(edge, path(xy));
    scopes.setBool(edge, true);
    return edge;
  }

  private void label(final Edge edge, final double x, final double y, final double w, final double h) {
    graph.addEdgeLabel(edge, new LabelLayout(new LabelBox(new Size(w, h)), new FreeLabelModel(),
        new OrientedRectangle(x, y, w, h, 0, -1)));
  }

  private DataProvider route() {
    // The scope map is registered on the graph before each run, since the router finds it through
    // the graph it routes.
    graph.addDataProvider("AUTO_SCOPE_INFO_DPKEY", scopeInfo);
    return router.route(graph, new LayoutContext(), scopes);
  }

  private Object[] scope(final Edge edge) {
    return (Object[]) scopeInfo.get(edge);
  }

  @Test
  public void cleanEdgeIsKeptAndReleaseDropsTheRun() {
    // Nothing lies between a's right side and b's left side, so the edge is not marked, its path
    // is untouched and release removes its info.
    final Edge e = edge(a, b, 30, 15, 200, 15);
    assertFalse(route().getBool(e));
    assertEquals(path(30, 15, 200, 15).getPoints(), graph.getPath(e).getPoints());
    assertFalse(router.getLayoutInfo(e).isFullyRerouted());
    router.release(graph);
    assertNull(router.getLayoutInfo(e));
  }

  @Test
  public void nodeInTheWayReroutesTheWholeEdgeAndItsLabel() {
    // The node spans x 100 to 130 and y 0 to 30, so y = 15 runs through it: the whole edge is
    // marked, cut to its two ends, and its label counts as on rerouted segment 0.
    node(100, 0);
    final Edge e = edge(a, b, 30, 15, 200, 15);
    label(e, 60, 25, 20, 10);
    assertTrue(route().getBool(e));
    final EdgeRouteInfo info = router.getLayoutInfo(e);
    assertTrue(info.isFullyRerouted());
    assertEquals(2, graph.getPath(e).pointCount());
    assertTrue(info.isLabelOnReroutedSegment(0) && info.isLabelAffected(0));
    assertEquals(Pair.of(0, 0), scope(e)[1]);
  }

  @Test
  public void partialReroutingMarksTheConflictAndItsNeighbours() {
    // The node spans y 85 to 115, so only segment 2, along y = 100, crosses it. With partial
    // rerouting its neighbours 1 and 3 are marked too and split at their midpoints, (50, (15 +
    // 100) / 2) = (50, 57.5) and (180, 57.5); segment 2 has no split point.
    node(100, 85);
    router.partial = true;
    final Edge e = edge(a, b, 30, 15, 50, 15, 50, 100, 180, 100, 180, 15, 200, 15);
    assertTrue(route().getBool(e));
    final EdgeRouteInfo info = router.getLayoutInfo(e);
    assertFalse(info.isFullyRerouted());
    assertEquals(Arrays.asList(1, 2, 3), info.getReroutedSegments());
    assertEquals(new Point(50, 57.5), info.getSplitPoint(1));
    assertEquals(new Point(180, 57.5), info.getSplitPoint(3));
    assertNull(info.getSplitPoint(2));
    assertEquals(Pair.of(1, 1), scope(e)[1]);
  }

  @Test
  public void diagonalFreeEdgeGetsAnOrthogonalRouteAroundTheNodes() {
    final Node d = node(100, 100);
    // The diagonal to the top of d at (115, 100) gets one bend at (115, 15); the nearly straight
    // edge becomes horizontal at the target's y, 15.3. Neither is marked.
    final Edge e = edge(a, d, 30, 15, 115, 100);
    final Edge nearlyStraight = edge(a, b, 30, 15, 200, 15.3);
    final DataProvider result = route();
    assertEquals(path(30, 15, 115, 15, 115, 100).getPoints(), graph.getPath(e).getPoints());
    assertEquals(path(30, 15.3, 200, 15.3).getPoints(), graph.getPath(nearlyStraight).getPoints());
    assertFalse(result.getBool(e) || result.getBool(nearlyStraight));
    assertEquals(Boolean.TRUE, scope(e)[0]);
    assertEquals(Boolean.TRUE, scope(nearlyStraight)[0]);
  }

  @Test
  public void diagonalEdgeWithEveryCornerBlockedIsRerouted() {
    final Node d = node(100, 100);
    // This blocker covers y = 15 from x 100 to 130, the horizontal leg of the route found above;
    // with no corner route left the edge is marked and cut to its ends.
    node(100, 0);
    final Edge e = edge(a, d, 30, 15, 115, 100);
    assertTrue(route().getBool(e));
    assertEquals(2, graph.getPath(e).pointCount());
  }

  @Test
  public void offGridInnerSegmentIsReroutedAndOffGridEndsSlide() {
    router.gridSpacing = 10;
    router.originPoint = new Point(0, 0);
    // On a grid of 10, x = 65 is off the grid, so that inner segment is marked; 59.9999999 counts
    // as on x = 60 and is kept.
    final Edge offGrid = edge(a, b, 30, 10, 65, 10, 65, 20, 200, 20);
    final Edge hairBelow = edge(a, b, 30, 40, 59.9999999, 40, 59.9999999, 60, 200, 60);
    final Edge endOffGrid = edge(a, b, 30, 83, 120, 83, 120, 110, 200, 110);
    // Taller nodes put the ends on the sides of a and b: endOffGrid's first segment slides from y
    // = 83 to the grid line y = 80, its end at a moves with it, and the edge is not marked.
    graph.setNodeLayout(a, new NodeLayout(0, 0, 30, 150));
    graph.setNodeLayout(b, new NodeLayout(200, 0, 30, 150));
    final DataProvider result = route();
    assertTrue(result.getBool(offGrid));
    assertFalse(result.getBool(hairBelow));
    assertFalse(result.getBool(endOffGrid));
    assertEquals(path(30, 80, 120, 80, 120, 110, 200, 110).getPoints(), graph.getPath(endOffGrid).getPoints());
  }

  @Test
  public void slidEndKeepsTheRoutersSegmentsOnTheNewPath() {
    router.gridSpacing = 10;
    router.originPoint = new Point(0, 0);
    router.partial = true;
    graph.setNodeLayout(a, new NodeLayout(0, 0, 30, 150));
    graph.setNodeLayout(b, new NodeLayout(200, 0, 30, 150));
    // This node spans x 115 to 125 and y 95 to 100, across the vertical segment at x = 120.
    // Segment 0's split point (75, 80) is the midpoint of (30, 80) to (120, 80), so indices and
    // points refer to the path after the end slid from y = 83.
    graph.setNodeLayout(node(115, 95), new NodeLayout(115, 95, 10, 5));
    final Edge e = edge(a, b, 30, 83, 120, 83, 120, 110, 200, 110);
    route();
    final EdgeRouteInfo info = router.getLayoutInfo(e);
    assertEquals(new Point(75, 80), info.getSplitPoint(0));
    assertEquals(Arrays.asList(0, 1, 2), info.getReroutedSegments());
    assertEquals(Boolean.TRUE, scope(e)[0]);
  }

  @Test
  public void fixedDirectionEndsGetOneBendBetweenThem() {
    router.fixedDirections = true;
    final Node d = node(150, 80);
    graph.setNodeLayout(d, new NodeLayout(150, 80, 40, 30));
    // With fixed directions the edge leaves a to the right and enters d from the top at (170, 80),
    // joined by one bend at (170, 10).
    final Edge e = edge(a, d, 30, 10, 170, 80);
    route();
    assertEquals(path(30, 10, 170, 10, 170, 80).getPoints(), graph.getPath(e).getPoints());
  }

  @Test
  public void releasedRouterWritesNothingIntoAnEarlierGraphsScopeMap() {
    // The scope map is registered only on first; after release the router must not write into it
    // while routing graph, so e gets no entry.
    final LayoutGraph first = new LayoutGraph();
    first.addDataProvider("AUTO_SCOPE_INFO_DPKEY", scopeInfo);
    router.route(first, new LayoutContext(), scopes);
    router.release(first);
    final Edge e = edge(a, node(100, 100), 30, 15, 115, 100);
    router.route(graph, new LayoutContext(), scopes);
    assertNull(scope(e));
  }

  @Test
  public void groupedEndsInTwoChannelsRerouteAllButTheFirst() {
    final Node c = node(200, 100);
    final Edge e1 = edge(a, b, 30, 10, 200, 10);
    // Both share a source group key but leave a at y = 10 and y = 20, two channels, so e1 is kept
    // and e2 is marked.
    final Edge e2 = edge(a, c, 30, 20, 100, 20, 100, 115, 200, 115);
    final EdgeMap keys = Maps.createEdgeMap();
    keys.set(e1, "g");
    keys.set(e2, "g");
    graph.addDataProvider(EdgeGroupKeys.SOURCE_GROUP_KEY, keys);
    final DataProvider result = route();
    assertFalse(result.getBool(e1));
    assertTrue(result.getBool(e2));
  }

  @Test
  public void groupedEndsInOneChannelAreKept() {
    final Node c = node(200, 100);
    final Edge e1 = edge(a, b, 30, 10, 200, 10);
    // Both leave a at y = 10, one channel, so neither is marked.
    final Edge e2 = edge(a, c, 30, 10, 100, 10, 100, 115, 200, 115);
    final EdgeMap keys = Maps.createEdgeMap();
    keys.set(e1, "g");
    keys.set(e2, "g");
    graph.addDataProvider(EdgeGroupKeys.SOURCE_GROUP_KEY, keys);
    final DataProvider result = route();
    assertFalse(result.getBool(e1) || result.getBool(e2));
  }

  @Test
  public void computeFixedEdgesKeepsTheMainBus() {
    final Node c = node(0, 200);
    final Node d = node(200, 200);
    final Edge e1 = edge(a, b, 30, 15, 200, 15);
    final Edge e2 = edge(a, b, 30, 25, 100, 25, 100, 15, 200, 15);
    final Edge e3 = edge(c, d, 30, 215, 200, 215);
    // f and g are out of scope; computeFixedEdges returns only e3 of the free edges, f keeps its
    // path and g is fully rerouted.
    final Edge f = edge(a, b, 30, 5, 150, 5, 150, 15, 200, 15);
    final Edge g = edge(c, d, 30, 205, 200, 205);
    scopes.setBool(f, false);
    scopes.setBool(g, false);
    router.free = new EdgeList();
    router.free.addAll(Arrays.asList(e1, e2, e3));
    router.fixed = new EdgeList();
    router.fixed.addAll(Arrays.asList(f, g));
    route();
    assertEquals(Collections.singleton(e3), router.freeOut);
    assertFalse(router.getLayoutInfo(f).isFullyRerouted());
    assertTrue(router.getLayoutInfo(g).isFullyRerouted());
  }

  @Test
  public void labelCrossedByAnotherEdgeMarksThatEdgeOrIsFlagged() {
    final Edge e = edge(a, b, 30, 15, 200, 15);
    // f runs down x = 115 through e's label box; by default the router marks f and leaves e
    // unmarked.
    final Edge f = edge(node(100, -100), node(100, 100), 115, -70, 115, 100);
    label(e, 115, 30, 20, 10);
    final DataProvider result = route();
    assertTrue(result.getBool(f));
    assertFalse(result.getBool(e));
    router.release(graph);
    // With forceFixed, f is not marked; e's label is flagged as affected and hasChanges is set
    // instead.
    router.forceFixed = true;
    final DataProvider forced = route();
    assertFalse(forced.getBool(f));
    assertTrue(router.getLayoutInfo(e).isLabelAffected(0) && router.hasChanges);
  }
}

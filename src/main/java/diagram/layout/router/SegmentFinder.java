package diagram.layout.router;

import diagram.base.Edge;
import diagram.base.Node;
import diagram.base.NodeCursor;
import diagram.geom.LineSegment;
import diagram.geom.Path;
import diagram.geom.Point;
import diagram.geom.Rectangle;
import diagram.layout.LayoutGraph;

import java.util.ArrayList;
import java.util.List;

/**
 * Local repairs of an edge's path. Each repair writes the new path into the graph and returns true only
 * when it changed the path. The obstacles are the node boxes of the graph: the end nodes may not be
 * crossed, the other nodes not within the router's spacing.
 */
class SegmentFinder {
  /** The port lies on a left or right side, so the end segment must be horizontal. */
  static final int SIDE_LEFT_RIGHT = 1;
  /** The port lies on a top or bottom side, so the end segment must be vertical. */
  static final int SIDE_TOP_BOTTOM = 2;
  private final LayoutGraph graph;
  private final AbstractOrthogonalRouter router;

  SegmentFinder(final LayoutGraph graph, final AbstractOrthogonalRouter router) {
    this.graph = graph;
    this.router = router;
  }

  /**
   * Makes a nearly axis-parallel end segment exact by moving the port along its node side to the next
   * point's coordinate, as long as the port stays on or in the node box.
   */
  boolean straightenEnd(final Edge edge, final LineSegment endLine, final boolean atSource) {
    final Point port = atSource ? endLine.getStart() : endLine.getEnd();
    final Point next = atSource ? endLine.getEnd() : endLine.getStart();
    final double dx = Math.abs(port.getX() - next.getX());
    final double dy = Math.abs(port.getY() - next.getY());
    // An end segment that is already exactly axis-parallel, or has zero length, is left alone.
    if (dx == 0.0d || dy == 0.0d) {
      return false;
    }
    // The smaller offset is removed. Port (0,0) and next (10,1) give dy 1 ≤ dx 10, so the port
    // moves to (0,1) and the segment becomes horizontal.
    final Point moved = dy <= dx ? new Point(port.getX(), next.getY()) : new Point(next.getX(), port.getY());
    // The port may slide only while it stays on or in its node's box; otherwise the path is
    // unchanged.
    if (!box(graph, atSource ? edge.source() : edge.target()).contains(moved)) {
      return false;
    }
    final List<Point> points = new ArrayList<Point>(graph.getPath(edge).getPoints());
    points.set(atSource ? 0 : points.size() - 1, moved);
    graph.setPath(edge, new Path(points));
    return true;
  }

  /**
   * Gives a diagonal end segment one bend so that the edge leaves its node orthogonally to the side its
   * port lies on. An axis-parallel end segment is left as it is.
   */
  boolean findEndRoute(final Edge edge, final boolean atSource) {
    final List<Point> points = new ArrayList<Point>(graph.getPath(edge).getPoints());
    // The path needs at least two points, so that the port has a neighbour.
    final int portIdx = atSource ? 0 : points.size() - 1;
    final Point port = points.get(portIdx);
    final Point next = points.get(atSource ? 1 : portIdx - 1);
    final int side = side(port, box(graph, atSource ? edge.source() : edge.target()));
    // Nothing is done when the port lies on no side of the box, or when the end segment is already
    // exactly axis-parallel.
    if (side == 0 || port.getX() == next.getX() || port.getY() == next.getY()) {
      return false;
    }
    // A port on a left or right side leaves horizontally. Port (0,5) and next (20,30) give the
    // bend (20,5).
    final Point bend = side == SIDE_LEFT_RIGHT ? new Point(next.getX(), port.getY())
        : new Point(port.getX(), next.getY());
    // Both new pieces must be clear of the nodes; otherwise the graph's path is not touched.
    if (!isFree(edge, port, bend) || !isFree(edge, bend, next)) {
      return false;
    }
    // The bend goes between port and neighbour: after the port at the source, before it at the
    // target.
    points.add(atSource ? 1 : portIdx, bend);
    graph.setPath(edge, new Path(points));
    return true;
  }

  /**
   * Replaces every segment that is not axis-parallel by one of its two L-shapes: the one whose pieces
   * avoid the nodes and whose end pieces leave and enter the end nodes orthogonally to their sides.
   * Succeeds only when every such segment is replaced; then collinear bends are dropped. The ends are
   * not moved, so the bend helper is not asked.
   */
  boolean findRoute(final Edge edge, final BendHelper bendHelper) {
    final List<Point> points = new ArrayList<Point>(graph.getPath(edge).getPoints());
    final int sourceSide = side(points.get(0), box(graph, edge.source()));
    final int targetSide = side(points.get(points.size() - 1), box(graph, edge.target()));
    boolean changed = false;
    for (int i = 0; i < points.size() - 1; i++) {
      final Point p = points.get(i);
      final Point q = points.get(i + 1);
      if (AbstractOrthogonalRouter.isAligned(p, q)) {
        continue;
      }
      Point bend = null;
      // The horizontal-first L is tried before the vertical-first one, and the first that passes
      // is taken.
      for (int k = 0; k < 2 && bend == null; k++) {
        final boolean horizontalFirst = k == 0;
        final Point candidate = horizontalFirst ? new Point(q.getX(), p.getY()) : new Point(p.getX(), q.getY());
        // Only the first segment must respect the source side: horizontal first for a left or
        // right port, vertical first for top or bottom. A port on no side accepts either.
        final boolean sourceOk = i > 0 || sourceSide == 0 || horizontalFirst == (sourceSide == SIDE_LEFT_RIGHT);
        // On the last segment the second piece enters the target, so a horizontal-first L ends
        // vertically and suits a top or bottom port.
        final boolean targetOk = i < points.size() - 2 || targetSide == 0
            || horizontalFirst == (targetSide == SIDE_TOP_BOTTOM);
        if (sourceOk && targetOk && isFree(edge, p, candidate) && isFree(edge, candidate, q)) {
          bend = candidate;
        }
      }
      if (bend == null) {
        // One segment without a free L aborts the whole repair. Only the local copy was changed,
        // so the graph keeps its old path.
        return false;
      }
      // The index skips past the new bend. The next piece, bend to q, is axis-parallel and is
      // passed over.
      points.add(++i, bend);
      changed = true;
    }
    if (changed) {
      // A new bend may lie on a line with its neighbouring pieces, so the points are simplified
      // before they are stored.
      graph.setPath(edge, new Path(simplify(points)));
    }
    return changed;
  }

  // True when the piece a-b crosses neither an end node of the edge nor another node within the spacing.
  private boolean isFree(final Edge edge, final Point a, final Point b) {
    final LineSegment piece = new LineSegment(a, b);
    // Other nodes grow by the spacing less the tolerance, so a piece at exactly the spacing still
    // counts as free. With spacing 10 and tolerance 0.51 each side grows by 9.49; a spacing at or
    // below the tolerance grows nothing.
    final double grow = router.getSpacing() > AbstractOrthogonalRouter.tolerance
        ? router.getSpacing() - AbstractOrthogonalRouter.tolerance : 0.0d;
    for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
      final Node node = nc.node();
      final Rectangle box = box(graph, node);
      final boolean end = node == edge.source() || node == edge.target();
      // End nodes keep their plain box, because the path has to reach them at its ports.
      final Rectangle area = end ? box : new Rectangle(box.getX() - grow, box.getY() - grow,
          box.getWidth() + 2 * grow, box.getHeight() + 2 * grow);
      if (area.crosses(piece)) {
        return false;
      }
    }
    return true;
  }

  static Rectangle box(final LayoutGraph graph, final Node node) {
    return graph.getNodeLayout(node);
  }

  /** Which side of the box the port lies on, within the 0.51 tolerance; 0 for none (inside or away). */
  static int side(final Point port, final Rectangle box) {
    final double t = AbstractOrthogonalRouter.tolerance;
    // Open spans widened by the tolerance on both sides.
    final boolean inX = port.getX() > box.getX() - t && port.getX() < box.getMaxX() + t;
    final boolean inY = port.getY() > box.getY() - t && port.getY() < box.getMaxY() + t;
    // Left and right are tested first. For box x 0..100, y 0..50 and tolerance 0.51, port (0.3,20)
    // is SIDE_LEFT_RIGHT and (40,50.4) is SIDE_TOP_BOTTOM. A port near a corner, like (0.2,0.2),
    // counts as left or right.
    if (inY && (Math.abs(port.getX() - box.getX()) < t || Math.abs(port.getX() - box.getMaxX()) < t)) {
      return SIDE_LEFT_RIGHT;
    }
    if (inX && (Math.abs(port.getY() - box.getY()) < t || Math.abs(port.getY() - box.getMaxY()) < t)) {
      return SIDE_TOP_BOTTOM;
    }
    return 0;
  }

  /** The points without repeated points and without bends between collinear axis-parallel pieces. */
  static List<Point> simplify(final List<Point> points) {
    final List<Point> result = new ArrayList<Point>();
    for (final Point p : points) {
      final int n = result.size();
      if (n > 0 && result.get(n - 1).equals(p)) {
        continue;
      }
      // When the last two kept points and p share an x or share a y, the middle point is dropped:
      // (0,0),(5,0),(9,0) becomes (0,0),(9,0). A piece that turns back on the same line is folded
      // the same way.
      if (n > 1 && (AbstractOrthogonalRouter.isSameX(result.get(n - 2), result.get(n - 1))
          && AbstractOrthogonalRouter.isSameX(result.get(n - 1), p)
          || AbstractOrthogonalRouter.isSameY(result.get(n - 2), result.get(n - 1))
          && AbstractOrthogonalRouter.isSameY(result.get(n - 1), p))) {
        result.set(n - 1, p);
      } else {
        result.add(p);
      }
    }
    return result;
  }
}

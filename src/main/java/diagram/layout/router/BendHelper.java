package diagram.layout.router;

import diagram.base.Edge;
import diagram.base.EdgeCursor;
import diagram.geom.Path;
import diagram.geom.Point;
import diagram.geom.Rectangle;
import diagram.layout.LayoutGraph;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps edge ends on the grid: an end segment that leaves its node orthogonally and is followed by a
 * perpendicular segment can slide along the node side, since the next segment stretches. Sliding moves
 * the port and the next bend together and never changes the number of points, so the router's segments
 * of the edge are rebuilt one for one.
 */
class BendHelper {
  /** Each call is given the graph again, so nothing is kept here. */
  BendHelper(final LayoutGraph graph) {
  }

  /** True when the end can slide along its node side; a pure test. */
  boolean handlesEnd(final Edge edge, final LayoutGraph graph, final Path path, final boolean atSource) {
    final int n = path.pointCount();
    // The port, the bend and the point after it are all needed; two points have no bend to move
    // with the port.
    if (n < 3) {
      return false;
    }
    final Point port = path.getPoint(atSource ? 0 : n - 1);
    final Point bend = path.getPoint(atSource ? 1 : n - 2);
    final Point after = path.getPoint(atSource ? 2 : n - 3);
    // The node side the port lies on decides the direction the end segment must leave in.
    final int side = SegmentFinder.side(port, SegmentFinder.box(graph, atSource ? edge.source() : edge.target()));
    if (side == SegmentFinder.SIDE_LEFT_RIGHT) {
      // A horizontal end segment of nonzero length followed by a vertical one: moving port and
      // bend up or down together only stretches the vertical segment.
      return AbstractOrthogonalRouter.isSameY(port, bend) && !AbstractOrthogonalRouter.isSameX(port, bend)
          && AbstractOrthogonalRouter.isSameX(bend, after);
    }
    // The same rule turned by a right angle: vertical end segment, horizontal next segment.
    return side == SegmentFinder.SIDE_TOP_BOTTOM && AbstractOrthogonalRouter.isSameX(port, bend)
        && !AbstractOrthogonalRouter.isSameY(port, bend) && AbstractOrthogonalRouter.isSameY(bend, after);
  }

  /**
   * Slides each handled end off the grid to the nearest grid line within its node side; an end with no
   * grid line on its side is selected for rerouting. Edges that are fully rerouted or not reroutable, and
   * ends already selected, are left alone.
   */
  void apply(final LayoutGraph graph, final AbstractOrthogonalRouter router) {
    // Without a grid there is nothing to align to; zero spacing would also divide by zero below.
    if (router.gridSpacing <= 0.0d) {
      return;
    }
    for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
      final Edge edge = ec.edge();
      final EdgeRouteInfo info = router.getLayoutInfo(edge);
      for (int end = 0; end < 2; end++) {
        final boolean atSource = end == 0;
        // Read inside the end loop, because handling the source end rebuilds the segments before
        // the target end is seen.
        final EdgeSegment[] segs = router.getSegments(edge);
        final EdgeSegment segment = segs[atSource ? 0 : segs.length - 1];
        if (!info.isReroutable() || info.isFullyRerouted() || AbstractOrthogonalRouter.isSegmentFixed(router, segment)
            || !handlesEnd(edge, graph, graph.getPath(edge), atSource)) {
          continue;
        }
        final List<Point> points = new ArrayList<Point>(graph.getPath(edge).getPoints());
        final int portIdx = atSource ? 0 : points.size() - 1;
        final int bendIdx = atSource ? 1 : points.size() - 2;
        final Point port = points.get(portIdx);
        final Rectangle box = SegmentFinder.box(graph, atSource ? edge.source() : edge.target());
        // A horizontal end segment slides in y, a vertical one in x.
        final boolean horizontal = AbstractOrthogonalRouter.isSameY(port, points.get(bendIdx));
        final double value = horizontal ? port.getY() : port.getX();
        final double origin = horizontal ? router.originPoint.getY() : router.originPoint.getX();
        // The position in grid units; origin 0, spacing 10 and y 23 give t = 2.3.
        final double t = (value - origin) / router.gridSpacing;
        // Already on a grid line within epsilon, so nothing moves; this also means floor and ceil
        // differ below.
        if (Math.abs(t - Math.rint(t)) < router.epsilon) {
          continue;
        }
        // The line must lie within the node's extent on that axis so that the port stays on the
        // node side.
        final double line = nearestLine(t, origin, router.gridSpacing, horizontal ? box.getY() : box.getX(),
            horizontal ? box.getMaxY() : box.getMaxX());
        if (Double.isNaN(line)) {
          // No grid line along this side, so the end segment is selected for rerouting instead.
          AbstractOrthogonalRouter.markFixed(router, segment);
          continue;
        }
        // Port and bend move by the same amount, so the end segment keeps its direction and only
        // the next segment changes length.
        for (int k = 0; k < 2; k++) {
          final int idx = k == 0 ? portIdx : bendIdx;
          final Point p = points.get(idx);
          points.set(idx, horizontal ? new Point(p.getX(), line) : new Point(line, p.getY()));
        }
        graph.setPath(edge, new Path(points));
        // The router's segments follow the new path, each keeping its fixed mark, and the edge is
        // done, as after the router's other path changes.
        AbstractOrthogonalRouter.createSegmentsOf(router, graph, edge);
        final EdgeSegment[] rebuilt = router.getSegments(edge);
        // The point count is unchanged, so rebuilt has as many segments as segs and the indices
        // match.
        for (int i = 0; i < segs.length; i++) {
          if (segs[i].isFixed()) {
            rebuilt[i].markFixed();
          }
        }
        AbstractOrthogonalRouter.markDoneOf(router, edge);
      }
    }
  }

  // The grid line nearest to t (in grid units) within min..max, or NaN when there is none.
  private static double nearestLine(final double t, final double origin, final double spacing, final double min,
      final double max) {
    // With t = 2.3, origin 0 and spacing 10: below is 20, above is 30.
    final double below = origin + Math.floor(t) * spacing;
    final double above = origin + Math.ceil(t) * spacing;
    final boolean belowOk = below >= min && below <= max;
    final boolean aboveOk = above >= min && above <= max;
    if (belowOk && aboveOk) {
      // 2.3 lies nearer 20; a fraction of exactly 0.5 goes to above.
      return t - Math.floor(t) < 0.5d ? below : above;
    }
    // When only one line lies within the side, it is taken even if it is the farther one.
    return belowOk ? below : aboveOk ? above : Double.NaN;
  }
}

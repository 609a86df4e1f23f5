package diagram.layout.router;

import diagram.base.Graph;
import diagram.geom.Intersections;
import diagram.geom.LineSegment;
import diagram.geom.SpatialItem;

/**
 * Links the channel nodes of two segments that run together: both horizontal or both vertical, on the
 * same line within the 0.51 tolerance, and sharing more than a point of their ranges. The channel graph's
 * components are then the sets of segments that share one channel.
 */
class OverlapHandler implements Intersections.Handler {
  private final Graph channel;

  /** The rule needs only the router's static tests, so the router is not kept. */
  OverlapHandler(final AbstractOrthogonalRouter router, final Graph channel) {
    this.channel = channel;
  }

  public void onIntersection(final SpatialItem a, final SpatialItem b) {
    // Only EdgeSegment items are expected; any other item makes the cast fail.
    final EdgeSegment first = (EdgeSegment) a;
    final EdgeSegment second = (EdgeSegment) b;
    // Segments that already share a channel node are not linked, so no self-loops are made.
    if (first.getNode() != second.getNode() && runTogether(first.getLine(), second.getLine())) {
      channel.createEdge(first.getNode(), second.getNode());
    }
  }

  private static boolean runTogether(final LineSegment a, final LineSegment b) {
    // Both segments must be horizontal and on the same y; then only their x ranges are compared.
    if (AbstractOrthogonalRouter.isSameY(a.getStart(), a.getEnd())
        && AbstractOrthogonalRouter.isSameY(b.getStart(), b.getEnd())
        && AbstractOrthogonalRouter.isSameY(a.getStart(), b.getStart())) {
      return overlap(a.getStart().getX(), a.getEnd().getX(), b.getStart().getX(), b.getEnd().getX());
    }
    if (AbstractOrthogonalRouter.isSameX(a.getStart(), a.getEnd())
        && AbstractOrthogonalRouter.isSameX(b.getStart(), b.getEnd())
        && AbstractOrthogonalRouter.isSameX(a.getStart(), b.getStart())) {
      return overlap(a.getStart().getY(), a.getEnd().getY(), b.getStart().getY(), b.getEnd().getY());
    }
    return false;
  }

  private static boolean overlap(final double a1, final double a2, final double b1, final double b2) {
    // The shared length must exceed the tolerance. With 0.51, ranges 0..10 and 10..20 share 0 and
    // are not linked, while 0..10 and 9..20 share 1 and are.
    return Math.min(Math.max(a1, a2), Math.max(b1, b2)) - Math.max(Math.min(a1, a2), Math.min(b1, b2))
        > AbstractOrthogonalRouter.tolerance;
  }
}

package diagram.layout.router;

import diagram.base.Edge;
import diagram.base.ItemList;
import diagram.geom.Point;
import diagram.layout.LayoutGraph;

import java.util.ArrayList;
import java.util.List;

/**
 * The orthogonal form of an octilinear path.
 */
final class OrthogonalPath {

  private OrthogonalPath() {
  }

  /**
   * The edge's path with each 45 degree segment replaced by a corner that goes on in the previous
   * direction (the first one leaves the source orthogonally to its side), without repeated or collinear
   * points; at least the two ends.
   */
  static ItemList compute(final Edge edge, final LayoutGraph graph) {
    final List<Point> points = graph.getPath(edge).getPoints();
    final List<Point> result = new ArrayList<Point>();
    // The path needs at least one point; an empty path throws here.
    Point p = points.get(0);
    result.add(p);
    // Starts horizontal unless the first point lies on a top or bottom side of the source box, so
    // a port on no side also starts horizontal.
    boolean horizontal = SegmentFinder.side(p, SegmentFinder.box(graph, edge.source()))
        != SegmentFinder.SIDE_TOP_BOTTOM;
    for (int i = 1; i < points.size(); i++) {
      final Point q = points.get(i);
      if (AbstractOrthogonalRouter.isAligned(p, q)) {
        // A repeated point gives no direction and keeps the current one.
        if (!p.equals(q)) {
          horizontal = AbstractOrthogonalRouter.isSameY(p, q);
        }
      } else {
        // With p (0,0), q (10,10) and a horizontal direction, the corner is (10,0) and the next
        // piece runs vertically.
        result.add(horizontal ? new Point(q.getX(), p.getY()) : new Point(p.getX(), q.getY()));
        horizontal = !horizontal;
      }
      result.add(q);
      p = q;
    }
    final ItemList<Point> list = new ItemList<Point>();
    list.addAll(SegmentFinder.simplify(result));
    return list;
  }
}

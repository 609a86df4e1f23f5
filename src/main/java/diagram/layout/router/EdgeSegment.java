package diagram.layout.router;

import diagram.base.Edge;
import diagram.base.Node;
import diagram.geom.LineSegment;
import diagram.geom.OrientedRectangle;
import diagram.geom.Point;
import diagram.geom.Rectangle;
import diagram.geom.SpatialItem;

/**
 * A segment of an edge's path. A router segment knows its index and whether its edge may be rerouted; its
 * bounds are grown by the edge's minimum distance, so that segments closer than that are reported as a
 * pair. A channel segment belongs to a node of a channel graph instead.
 */
class EdgeSegment implements SpatialItem {
  private final Edge edge;
  private final LineSegment line;
  private final boolean reroutable;
  private final int index;
  private final double margin;
  private final Node node;
  private boolean fixed;

  EdgeSegment(final Edge edge, final LineSegment line, final boolean reroutable, final int index,
      final double minDistance) {
    this.edge = edge;
    this.line = line;
    this.reroutable = reroutable;
    this.index = index;
    // Bounds grow by this on every side; (0,0) to (10,0) with 2 gives a box at (-2,-2) of 14 by 4.
    this.margin = minDistance;
    this.node = null;
  }

  EdgeSegment(final Edge edge, final LineSegment line, final Node channelNode) {
    this.edge = edge;
    this.line = line;
    this.reroutable = false;
    // Index -1 and no reroute mark a channel segment.
    this.index = -1;
    this.margin = AbstractOrthogonalRouter.tolerance;
    this.node = channelNode;
  }

  static LineSegment lineOf(final EdgeSegment segment) {
    return segment.line;
  }

  LineSegment getLine() {
    return line;
  }

  Edge getEdge() {
    return edge;
  }

  int getIndex() {
    return index;
  }

  Node getNode() {
    return node;
  }

  /** True when the segment's edge may be rerouted. */
  boolean isReroutable() {
    return reroutable;
  }

  /** True once the segment is selected for rerouting. */
  boolean isFixed() {
    return fixed;
  }

  void markFixed() {
    // One way; nothing shown here clears the mark.
    fixed = true;
  }

  /** The midpoint. */
  Point getSplitPoint() {
    return new Point((line.getStart().getX() + line.getEnd().getX()) / 2,
        (line.getStart().getY() + line.getEnd().getY()) / 2);
  }

  /** A box of height 0 along the line. */
  public OrientedRectangle getShape() {
    final double length = line.length();
    final double dx = line.getEnd().getX() - line.getStart().getX();
    final double dy = line.getEnd().getY() - line.getStart().getY();
    final Point mid = getSplitPoint();
    if (length == 0) {
      // A zero-length line would divide by zero below, so it becomes an empty box at the midpoint
      // with (0,-1) as the last two values.
      return new OrientedRectangle(mid.getX(), mid.getY(), 0, 0, 0, -1);
    }
    // The last two values are (-dy, dx) / length; (0,0) to (10,0) gives (0, 1).
    return new OrientedRectangle(mid.getX(), mid.getY(), length, 0, -dy / length, dx / length);
  }

  public Rectangle getBounds() {
    final double minX = Math.min(line.getStart().getX(), line.getEnd().getX());
    final double minY = Math.min(line.getStart().getY(), line.getEnd().getY());
    return new Rectangle(minX - margin, minY - margin,
        Math.abs(line.getEnd().getX() - line.getStart().getX()) + 2 * margin,
        Math.abs(line.getEnd().getY() - line.getStart().getY()) + 2 * margin);
  }
}

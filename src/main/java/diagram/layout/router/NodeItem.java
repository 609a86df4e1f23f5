package diagram.layout.router;

import diagram.base.Node;
import diagram.geom.OrientedRectangle;
import diagram.geom.Rectangle;
import diagram.geom.SpatialItem;

/**
 * A node as an obstacle: its box grown by the spacing, and its plain box.
 */
class NodeItem implements SpatialItem {
  private final Node node;
  private final Rectangle area;
  private final Rectangle plainArea;
  private final boolean fixed;

  NodeItem(final Node node, final Rectangle area, final Rectangle plainArea, final boolean fixed) {
    this.node = node;
    this.area = area;
    this.plainArea = plainArea;
    this.fixed = fixed;
  }

  static boolean isFixed(final NodeItem item) {
    return item.fixed;
  }

  static Node nodeOf(final NodeItem item) {
    return item.node;
  }

  /** The box grown by the spacing. */
  Rectangle getArea() {
    return area;
  }

  /** The box without the spacing. */
  Rectangle getPlainArea() {
    return plainArea;
  }

  /**
   * Shape and bounds both come from the grown area, so the spacing is part of the obstacle. The
   * plain area is only for callers that ask for it.
   */
  public OrientedRectangle getShape() {
    return OrientedRectangle.of(area);
  }

  public Rectangle getBounds() {
    return area;
  }
}

/*
 * Wraps a node label's oriented box as a spatial obstacle: the box is its shape, and the box's
 * axis-aligned bounding box is its bounds.
 */
package diagram.layout.router;

import diagram.geom.OrientedRectangle;
import diagram.geom.Rectangle;
import diagram.geom.SpatialItem;

/**
 * A node label as an obstacle.
 */
class NodeLabelItem implements SpatialItem {
  private final OrientedRectangle box;

  NodeLabelItem(final OrientedRectangle box) {
    this.box = box;
  }

  public OrientedRectangle getShape() {
    return box;
  }

  public Rectangle getBounds() {
    return box.getBoundingBox();
  }
}

package diagram.layout.router;

import diagram.base.Edge;
import diagram.geom.OrientedRectangle;
import diagram.geom.Rectangle;
import diagram.geom.SpatialItem;
import diagram.layout.EdgeLabelLayout;

import java.util.ArrayList;

/**
 * An edge label as an obstacle, with the items found next to it.
 */
class LabelItem implements SpatialItem {
  private final Edge edge;
  private final EdgeLabelLayout labelLayout;
  private final Rectangle bounds;
  private final OrientedRectangle box;
  private final int index;
  /**
   * Created by the first addNeighbor and dropped again by clearNeighbors, so null stands for no
   * neighbours and callers of getNeighbors must check for it.
   */
  private ArrayList neighbors;

  LabelItem(final Edge edge, final EdgeLabelLayout labelLayout, final Rectangle bounds, final OrientedRectangle box,
      final int index) {
    this.edge = edge;
    this.labelLayout = labelLayout;
    this.bounds = bounds;
    this.box = box;
    this.index = index;
  }

  OrientedRectangle getBox() {
    return box;
  }

  Edge getEdge() {
    return edge;
  }

  /** The label's index among its edge's labels. */
  int getIndex() {
    return index;
  }

  EdgeLabelLayout getLabelLayout() {
    return labelLayout;
  }

  /** The items found next to the label, or null when there are none. */
  ArrayList getNeighbors() {
    return neighbors;
  }

  void addNeighbor(final SpatialItem item) {
    if (neighbors == null) {
      neighbors = new ArrayList();
    }
    neighbors.add(item);
  }

  void clearNeighbors() {
    neighbors = null;
  }

  /**
   * The shape is the oriented box. getBounds returns the separate bounds given to the constructor,
   * and the two are not derived from each other here.
   */
  public OrientedRectangle getShape() {
    return box;
  }

  public Rectangle getBounds() {
    return bounds;
  }
}

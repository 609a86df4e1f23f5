package diagram.layout.router;

import diagram.base.Edge;
import diagram.base.Graph;
import diagram.base.Node;
import diagram.geom.Intersections;
import diagram.geom.OrientedRectangle;
import diagram.geom.SpatialItem;

import java.util.ArrayList;

/**
 * Decides the conflicts of the pairs that the sweep reports. Segments too close to another edge's
 * segment, crossing a node or lying on a node label are selected for rerouting; the items next to an edge
 * label are collected for the router to judge.
 */
class ConflictCollector implements Intersections.Handler {
  private final AbstractOrthogonalRouter router;
  /**
   * Each label is added once, when it gets its first neighbour.
   */
  private final ArrayList conflictingLabels = new ArrayList();

  /** The graph is not needed here; the router passes null. */
  ConflictCollector(final AbstractOrthogonalRouter router, final Graph graph) {
    this.router = router;
  }

  /** The labels that have neighbours, each once. */
  ArrayList getConflictingLabels() {
    return conflictingLabels;
  }

  public void onIntersection(final SpatialItem a, final SpatialItem b) {
    // A pair with a label only records neighbours; no segment is selected here, even when the
    // other item is a segment.
    if (a instanceof LabelItem || b instanceof LabelItem) {
      if (a instanceof LabelItem) {
        addNeighbor((LabelItem) a, b);
      }
      if (b instanceof LabelItem) {
        addNeighbor((LabelItem) b, a);
      }
    } else if (a instanceof EdgeSegment && b instanceof EdgeSegment) {
      segments((EdgeSegment) a, (EdgeSegment) b);
    } else if (a instanceof EdgeSegment) {
      obstacle((EdgeSegment) a, b);
    } else if (b instanceof EdgeSegment) {
      obstacle((EdgeSegment) b, a);
    }
  }

  private void addNeighbor(final LabelItem label, final SpatialItem other) {
    // Tested before the add, so a label reported again is not listed twice.
    if (label.getNeighbors() == null) {
      conflictingLabels.add(label);
    }
    label.addNeighbor(other);
  }

  private void segments(final EdgeSegment a, final EdgeSegment b) {
    // Nothing to do when either segment is already selected or the pair may not be merged.
    if (AbstractOrthogonalRouter.isSegmentFixed(router, a) || AbstractOrthogonalRouter.isSegmentFixed(router, b)
        || !AbstractOrthogonalRouter.canMergeSegments(router, a, b)) {
      return;
    }
    // the segment of the later edge gives way, unless only the other one may be rerouted
    final EdgeSegment later = a.getEdge().index() >= b.getEdge().index() ? a : b;
    final EdgeSegment earlier = later == a ? b : a;
    // When neither edge may be rerouted, neither segment is selected.
    if (later.isReroutable()) {
      AbstractOrthogonalRouter.markFixed(router, later);
    } else if (earlier.isReroutable()) {
      AbstractOrthogonalRouter.markFixed(router, earlier);
    }
  }

  private void obstacle(final EdgeSegment segment, final SpatialItem other) {
    // A segment whose edge may not be rerouted is never selected as an obstacle conflict.
    if (!segment.isReroutable()) {
      return;
    }
    final boolean conflict;
    if (other instanceof NodeItem) {
      conflict = crossesNode(segment, (NodeItem) other);
    } else if (other instanceof NodeLabelItem) {
      conflict = OrientedRectangle.intersectsSegment(other.getShape(), segment.getLine(),
          -AbstractOrthogonalRouter.tolerance);
    } else {
      // Any other kind of item is no obstacle.
      conflict = false;
    }
    if (conflict) {
      AbstractOrthogonalRouter.markFixed(router, segment);
    }
  }

  // Another node may not be crossed within the spacing; an end node may be left and entered by the end
  // segments, but no other segment may cross it and no end segment may lie inside it.
  private boolean crossesNode(final EdgeSegment segment, final NodeItem item) {
    final Edge edge = segment.getEdge();
    // Written as a negated greater-than, so a NaN penalty also means no check.
    if (!(router.getLayoutInfo(edge).getNodeOverlapPenalty() > 0.0d)) {
      return false;
    }
    final Node node = NodeItem.nodeOf(item);
    final boolean atSource = edge.source() == node;
    // Both are true for a self-loop; then either end segment may leave the node.
    final boolean atTarget = edge.target() == node;
    if (!atSource && !atTarget) {
      // a node around one of the ends, such as a group, is no obstacle
      return AbstractOrthogonalRouter.countOutsideOf(router, edge, item.getArea()) == 2
          && item.getArea().crosses(segment.getLine());
    }
    if (atSource && AbstractOrthogonalRouter.isFirstSegmentOf(router, segment)
        || atTarget && AbstractOrthogonalRouter.isLastSegmentOf(router, segment)) {
      // An end segment at its own node conflicts only by fitting inside the plain area.
      return AbstractOrthogonalRouter.fitsInsideOf(router, item.getPlainArea(), segment);
    }
    // The plain area is used here, without the spacing that other nodes get through getArea.
    return item.getPlainArea().crosses(segment.getLine());
  }
}

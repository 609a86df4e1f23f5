package diagram.layout.router;

import diagram.geom.Path;
import diagram.geom.Point;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * What a router run knows and decides about one edge: the inputs the subclass gives (whether the edge may
 * be rerouted, partly or only as a whole, and its distances and penalties), and the plan (fully rerouted,
 * or the segment indices to reroute with split points), plus per-label flags.
 */
public class EdgeRouteInfo {
  private final boolean reroutable;
  private final boolean partialAllowed;
  private final double minDistance;
  private final double minDistancePenalty;
  private final double segmentOverlapPenalty;
  private final double nodeOverlapPenalty;
  private boolean fullyRerouted;
  /**
   * Null means no partial plan; setFullyRerouted(true) sets it back to null.
   */
  private ArrayList reroutedSegments;
  private Path storedPath;
  /**
   * Keyed by Integer segment index; an index never set reads as null.
   */
  private final HashMap splitPoints = new HashMap();
  private ArrayList labelItems;
  /**
   * Empty until setLabelItems gets a list, so any label index fails before then.
   */
  private int[] labelSegments = new int[0];
  private boolean[] labelAffected = new boolean[0];
  private boolean[] labelOnReroutedSegment = new boolean[0];

  public EdgeRouteInfo(final boolean reroutable, final boolean partialAllowed, final double minDistance,
      final double minDistancePenalty, final double segmentOverlapPenalty, final double nodeOverlapPenalty) {
    this.reroutable = reroutable;
    this.partialAllowed = partialAllowed;
    this.minDistance = minDistance;
    this.minDistancePenalty = minDistancePenalty;
    this.segmentOverlapPenalty = segmentOverlapPenalty;
    this.nodeOverlapPenalty = nodeOverlapPenalty;
  }

  public boolean isReroutable() {
    return reroutable;
  }

  public boolean isPartialReroutingAllowed() {
    return partialAllowed;
  }

  public double getMinDistance() {
    return minDistance;
  }

  public double getMinDistancePenalty() {
    return minDistancePenalty;
  }

  public double getSegmentOverlapPenalty() {
    return segmentOverlapPenalty;
  }

  public double getNodeOverlapPenalty() {
    return nodeOverlapPenalty;
  }

  public boolean isFullyRerouted() {
    return fullyRerouted;
  }

  /** A full reroute replaces any partial plan, so the rerouted segment list is dropped then. */
  public void setFullyRerouted(final boolean fullyRerouted) {
    this.fullyRerouted = fullyRerouted;
    // Setting false keeps the current list.
    if (fullyRerouted) {
      reroutedSegments = null;
    }
  }

  /** The indices (Integer) of the segments to reroute, or null for none. */
  public ArrayList getReroutedSegments() {
    return reroutedSegments;
  }

  public void setReroutedSegments(final ArrayList reroutedSegments) {
    // Stored as given; setting a list does not clear fullyRerouted.
    this.reroutedSegments = reroutedSegments;
  }

  /** The path as it was when the segments to reroute were chosen. */
  public Path getStoredPath() {
    return storedPath;
  }

  public void storePath(final Path path) {
    // Path is immutable, so this stays the path as chosen even after the graph gets a new one.
    storedPath = path;
  }

  /** The point where a partial reroute may split the segment, or null. */
  public Point getSplitPoint(final int segment) {
    // new Integer compares by value, so a fresh key finds the stored point.
    return (Point) splitPoints.get(new Integer(segment));
  }

  public void setSplitPoint(final int segment, final Point point) {
    splitPoints.put(new Integer(segment), point);
  }

  public ArrayList getLabelItems() {
    return labelItems;
  }

  /** A non-null list sizes the per-label flags; null drops the items and keeps the flags. */
  public void setLabelItems(final ArrayList labelItems) {
    this.labelItems = labelItems;
    if (labelItems != null) {
      // Fresh arrays, all 0 or false; earlier flags are dropped even when the size is the same.
      labelSegments = new int[labelItems.size()];
      labelAffected = new boolean[labelItems.size()];
      labelOnReroutedSegment = new boolean[labelItems.size()];
    }
  }

  /** The index of the segment that the label sits next to. */
  public int getLabelSegment(final int label) {
    // An index outside the last list given throws ArrayIndexOutOfBoundsException.
    return labelSegments[label];
  }

  public void setLabelSegment(final int label, final int segment) {
    labelSegments[label] = segment;
  }

  public boolean isLabelAffected(final int label) {
    return labelAffected[label];
  }

  public void setLabelAffected(final int label, final boolean affected) {
    labelAffected[label] = affected;
  }

  public boolean isLabelOnReroutedSegment(final int label) {
    return labelOnReroutedSegment[label];
  }

  public void setLabelOnReroutedSegment(final int label, final boolean onRerouted) {
    labelOnReroutedSegment[label] = onRerouted;
  }
}

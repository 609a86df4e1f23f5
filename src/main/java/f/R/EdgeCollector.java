package f.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * A helper class that collects source and target edges and holds a location.
 */
final class EdgeCollector {
  /**
   * Initial capacity of 1 because most collectors hold only a few edges.
   */
  private final Collection sourceEdges = new ArrayList(1);
  private final Collection targetEdges = new ArrayList(1);
  private f.T.Point location = f.T.Point.ORIGIN;
  private boolean allSelectable = true;

  /**
   * Adds a source edge.
   */
  void addSource(app.reflect.Edge edge) {
    sourceEdges.add(edge);
    // Becomes false for good once any added edge returns false from isSelectable; an empty collector
    // reports true.
    allSelectable &= edge.isSelectable();
  }

  /**
   * Returns the iterator of the source edges.
   */
  Iterator sourceIterator() {
    return sourceEdges.iterator();
  }

  /**
   * Adds a target edge.
   */
  void addTarget(app.reflect.Edge edge) {
    targetEdges.add(edge);
    allSelectable &= edge.isSelectable();
  }

  /**
   * Returns the iterator of the target edges.
   */
  Iterator targetIterator() {
    return targetEdges.iterator();
  }

  /**
   * True only when neither source nor target edges have been added.
   */
  boolean isEmpty(){
    return sourceEdges.isEmpty() && targetEdges.isEmpty();
  }

  /**
   * Returns whether all added edges are selectable.
   */
  boolean getAllSelectable() {
    return allSelectable;
  }

  /**
   * Returns the stored location.
   */
  f.T.Point getLocation() {
    return location;
  }

  /**
   * Sets the stored location.
   */
  void setLocation(f.T.Point location) {
    this.location = location;
  }
}

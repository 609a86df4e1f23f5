package diagram.layout.router;

import diagram.base.Edge;

/**
 * One end of an edge: at its source or at its target.
 */
class EdgeEnd {
  final Edge edge;
  /**
   * True for the source end, false for the target end.
   */
  final boolean atSource;

  EdgeEnd(final Edge edge, final boolean atSource) {
    this.edge = edge;
    this.atSource = atSource;
  }
}

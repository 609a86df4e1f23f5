package f.R;

import java.awt.geom.Point2D;

/**
 * A constraint that fixes either the x or the y coordinate of a point.
 */
class FixedCoordinateConstraint extends PointConstraint {
  private final boolean horizontal;
  private final double coordinate;

  /**
   * Instantiates a constraint with the specified properties.
   *
   * @param cost             cost passed on to the base constraint.
   * @param crossingOptimizer passed on to the base constraint.
   * @param horizontal       <code>true</code> to fix the x coordinate, <code>false</code> to fix the y coordinate.
   * @param coordinate       the fixed coordinate.
   * @param node             passed on to the base constraint.
   */
  public FixedCoordinateConstraint(double cost, Optimizer crossingOptimizer,
                                   boolean horizontal, double coordinate, Object node) {
    super(cost, crossingOptimizer, node);
    this.horizontal = horizontal;
    this.coordinate = coordinate;
  }

  /**
   * {@inheritDoc}
   */
  public byte constrainPoint(final f.T.Point node, final Point2D.Double p, byte pointState) {
    if (horizontal) {
      p.x = coordinate;
      // Bit 1 marks that x was fixed, and bit 2 marks that y was fixed; bits already set in
      // pointState are kept.
      pointState |= 1;
    } else {
      p.y = coordinate;
      pointState |= 2;
    }
    return pointState; // marks the dimension of the point that was changed
  }

  /**
   * {@inheritDoc}
   * Specifies that this constraint is fulfilled if the point lies on the
   * prescribed coordinate.
   */
  public boolean isSatisfied(f.T.Point node, final f.T.Point p, byte pointState) {
    // Uses an exact double comparison, so a point only satisfies the constraint if it lies exactly
    // on the coordinate, with no tolerance.
    return horizontal ? p.x == coordinate : p.y == coordinate;
  }
}

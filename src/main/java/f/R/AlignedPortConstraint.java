/*
 * Pins a point's x coordinate to the x of the owner's reference point, and records whether x was
 * still free when it did so.
 */
package f.R;

import java.awt.geom.Point2D;

class AlignedPortConstraint extends PointConstraint {
  private final ReferencePoint owner;

  boolean aligned;

  AlignedPortConstraint(ReferencePoint owner, double cost, Optimizer optimizer) {
    super(cost, optimizer);
    this.owner = owner;
  }

  public boolean isSatisfied(f.T.Point entity, final f.T.Point p, byte pointState) {
    // Holds only if the last constrainPoint call found bit 1 clear, x equals the owner's x, and y
    // differs from the owner's y, so a point equal to the owner's point fails.
    return aligned && p.x == owner.getPoint().x &&
        p.y != owner.getPoint().y;
  }

  public byte constrainPoint(f.T.Point joint, final Point2D.Double p, byte pointState) {
    // Bit 1 of pointState marks x as already changed, so aligned is true only when it was clear.
    aligned = (pointState & 1) == 0;
    p.x = owner.getPoint().x;
    // Sets bit 1 to report that x was changed and keeps the other incoming bits.
    return (byte) (1 | pointState);
  }
}

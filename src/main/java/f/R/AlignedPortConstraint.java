package f.R;

import java.awt.geom.Point2D;

class AlignedPortConstraint extends LR {
  private final LL owner;

  boolean aligned;

  AlignedPortConstraint(LL outerThis, double cost, _Z optimizer) {
    super(cost, optimizer);
    this.owner = outerThis;
  }

  public boolean isSatisfied(f.T.I entity, final f.T.I p, byte pointState) {
    // Satisfied only when x equals the owner's point and y differs from it.
    return aligned && p.U == owner.f_10().U &&
        p.t != owner.f_10().t;
  }

  public byte constrainPoint(f.T.I joint, final Point2D.Double p, byte pointState) {
    // Records whether x was still free before this constraint; isSatisfied requires that.
    aligned = (pointState & 1) == 0;
    p.x = owner.f_10().U;
    // Sets bit 1 to mark that x was changed.
    return (byte) (1 | pointState);
  }
}

/*
 * Checks three point constraints: a coordinate fixed on one axis, alignment to a reference point's
 * x, and a bend snapped to a grid scaled by the view. constrainPoint may change the given point in
 * place. It returns an axis mask, 1 for x and 2 for y, that includes the mask passed in plus the
 * axes it set. isSatisfied tests a point without changing it.
 */
package f.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import f.T.Point;
import java.awt.geom.Point2D;
import org.junit.Test;

public class PointConstraintsTest {

    @Test
    public void fixedCoordinateSetsItsAxisAndIsSatisfiedOnlyExactlyOnIt() {
        final FixedCoordinateConstraint fixX = new FixedCoordinateConstraint(1, null, true, 50, null);
        final Point2D.Double p = new Point2D.Double(1, 2);
        // Only x was set, moving (1,2) to (50,2), so the result is 1.
        assertEquals(1, fixX.constrainPoint(null, p, (byte) 0));
        assertEquals(new Point2D.Double(50, 2), p);
        assertTrue(fixX.isSatisfied(null, new Point(50, 7), (byte) 0));
        // Satisfaction is exact, so an x of 50.0001 fails.
        assertFalse(fixX.isSatisfied(null, new Point(50.0001, 7), (byte) 0));

        final FixedCoordinateConstraint fixY = new FixedCoordinateConstraint(1, null, false, 50, null);
        // The input mask 1 plus the y it sets gives 3.
        assertEquals(3, fixY.constrainPoint(null, p, (byte) 1));
        assertEquals(new Point2D.Double(50, 50), p);
    }

    @Test
    public void alignedPortTakesTheOwnersXAndIsSatisfiedOnlyOffItsY() {
        // The alignment takes the reference point's x, 10; a point at the reference's own y, 20,
        // is not satisfied.
        final PointConstraint aligned = new ReferencePoint(new Point(10, 20)).createAlignment(1, null);
        final Point2D.Double p = new Point2D.Double(3, 4);
        assertEquals(1, aligned.constrainPoint(null, p, (byte) 0));
        assertEquals(new Point2D.Double(10, 4), p);
        assertTrue(aligned.isSatisfied(null, new Point(10, 5), (byte) 0));
        assertFalse(aligned.isSatisfied(null, new Point(10, 20), (byte) 0));

        // Called with x already in the mask, it still returns 1, and afterwards (10,5) is no
        // longer reported satisfied.
        assertEquals(1, aligned.constrainPoint(null, p, (byte) 1));
        assertFalse(aligned.isSatisfied(null, new Point(10, 5), (byte) 0));
    }

    @Test
    public void bendSnapsToTheScaledGridAndIsSatisfiedOnlyWhereItSnapsToItself() {
        final double[] offset = new double[2];
        final BendInfo bothAxes = new BendInfo() {
            public byte getSnapAxes(final double dx, final double dy) {
                offset[0] = dx;
                offset[1] = dy;
                return 3;
            }
        };
        final GridBendEditor editor = new GridBendEditor(10, new ViewScale() {
            public double getScale() {
                return 2;
            }
        }, Point.ORIGIN);
        final PointConstraint bend = editor.createBendConstraint(1, null, new Point(2, 3), bothAxes);
        final Point2D.Double p = new Point2D.Double(12, 13);
        // Both axes snap, so the result is 3; a grid of 10 at scale 2 gives spacing 5, moving 12
        // to 10 and 13 to 15.
        assertEquals(3, bend.constrainPoint(null, p, (byte) 0));
        assertEquals(new Point2D.Double(10, 15), p);
        assertEquals(10, offset[0], 0);
        assertEquals(10, offset[1], 0);
        // A second call on the already snapped point changes nothing and returns 0.
        assertEquals(0, bend.constrainPoint(null, p, (byte) 0));
        assertEquals(new Point2D.Double(10, 15), p);
        assertTrue(bend.isSatisfied(null, new Point(10, 15), (byte) 0));
        // (12,13) does not lie on the grid, so it is not satisfied.
        assertFalse(bend.isSatisfied(null, new Point(12, 13), (byte) 0));
    }
}

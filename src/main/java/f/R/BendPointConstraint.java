/*
 * Snaps a bend point to the editor's grid. BendInfo.getSnapAxes picks the axes to snap from the
 * point's offset against its initial coordinates. constrainPoint moves the point and reports the
 * change, and isSatisfied runs the same snap and compares the result.
 */
package f.R;

import java.awt.geom.Point2D;

class BendPointConstraint extends PointConstraint
{
    private final BendInfo bendInfo;
    /**
     * Reference position for the offsets passed to getSnapAxes, in both constrainPoint and
     * isSatisfied.
     */
    private final f.T.Point initialCoordinates;
    private final GridBendEditor owner;

    BendPointConstraint(GridBendEditor editor, double cost, Optimizer optimizer, f.T.Point point, BendInfo bendInfo)
    {
        super(cost, optimizer);
        this.owner = editor;
        initialCoordinates = point;
        this.bendInfo = bendInfo;
    }

    public byte constrainPoint(f.T.Point point, Point2D.Double pointD, byte pointState)
    {
        boolean isDirty = false;
        double gridSize = GridBendEditor.getGridSize(owner);
        // The grid size is divided by owner.scale.getScale(), so a grid of 10 with a factor of 2
        // gives a step of 5.
        f.T.Point newLocation = GridBendEditor.snapToGrid(owner, pointD.x, pointD.y, gridSize / owner.scale.getScale(), owner.origin, bendInfo.getSnapAxes(pointD.x - initialCoordinates.x, pointD.y - initialCoordinates.y));

        // Only a differing snap marks the point dirty, and a point already on the grid leaves
        // pointD untouched.
        if (pointD.x != newLocation.x || pointD.y != newLocation.y)
        {
            isDirty = true;
            pointD.x = newLocation.x;
            pointD.y = newLocation.y;
        }
        // 3 sets bits 1 and 2, marking both x and y as changed even if only one moved. 0 reports
        // no change and drops the incoming pointState.
        return (byte) (isDirty ? 3 : 0);
    }

    public boolean isSatisfied(f.T.Point point, f.T.Point location, byte pointState)
    {
        double gridSize = GridBendEditor.getGridSize(owner);
        f.T.Point snapped = GridBendEditor.snapToGrid(owner, location.x, location.y, gridSize / owner.scale.getScale(), owner.origin, bendInfo.getSnapAxes(location.x - initialCoordinates.x, location.y - initialCoordinates.y));

        // Satisfied only when snapping would leave the location exactly where it is.
        return snapped.equals(location);
    }

}

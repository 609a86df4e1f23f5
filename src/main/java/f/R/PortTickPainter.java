/*
 * Paints snap feedback as a line through the given location plus a marker at that location. The
 * line spans getFrom to getTo, extended by TICK_LENGTH at both ends.
 */
package f.R;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

class PortTickPainter extends SnapFeedback
{
	private static final double	TICK_LENGTH		= 10;

	PortTickPainter(byte side, f.T.Point location, double start, double end)
	{
		super(side, (byte) 16, location, start, end, null, 0.5);
	}

	public void paint(Graphics2D context)
	{
		f.T.Point origin = getLocation();

		double x = origin.x;
		double y = origin.y;
		double start = getFrom();
		double end = getTo();

		Line2D.Double baseLine;
		// Side 1 draws a vertical line at x. With DebugFlags.debug set, it falls through and also
		// draws the horizontal line.
		if (getSide() == 1)
		{
			baseLine = new Line2D.Double(x, start - TICK_LENGTH, x, end + TICK_LENGTH);
			if (!DebugFlags.debug)
			{
				context.draw(baseLine);
				drawMarker(context, x, y);
				return;
			}
		}
		// Any other side draws a horizontal line at y, so a range from 20 to 50 gives a line from
		// 10 to 60.
		baseLine = new Line2D.Double(start - TICK_LENGTH, y, end + TICK_LENGTH, y);
		context.draw(baseLine);
		drawMarker(context, x, y);
	}
}

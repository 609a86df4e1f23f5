package f.R;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndHandler extends DragSourceAdapter
{
	private final DebugFlags		realizer;
	private final TH	outer;

	DragEndHandler(TH outerThis, DebugFlags realizer)
	{
		this.outer = outerThis;
		this.realizer = realizer;
	}

	public void dragDropEnd(DragSourceDropEvent dsde)
	{
		// Only clears state when the drag that ended belongs to this realizer.
		if (TH.f(outer) == realizer)
		{
			TH.f(outer, null);
			TH.f(outer, null);
		}
	}
}

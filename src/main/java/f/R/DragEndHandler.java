package f.R;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndHandler extends DragSourceAdapter
{
	private final DebugFlags		realizer;
	private final RealizerDragSource	outer;

	DragEndHandler(RealizerDragSource outerThis, DebugFlags realizer)
	{
		this.outer = outerThis;
		this.realizer = realizer;
	}

	public void dragDropEnd(DragSourceDropEvent dsde)
	{
		// Only clears state when the drag that ended belongs to this realizer.
		if (RealizerDragSource.getDragged(outer) == realizer)
		{
			RealizerDragSource.setDragged(outer, null);
		}
	}
}

/*
 * When a drag-and-drop ends, clears the drag source's dragged object if it is still the one this
 * handler was created for.
 */
package f.R;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndHandler extends DragSourceAdapter
{
	private final DebugFlags		realizer;
	private final RealizerDragSource	dragSource;

	DragEndHandler(RealizerDragSource dragSource, DebugFlags realizer)
	{
		this.dragSource = dragSource;
		this.realizer = realizer;
	}

	public void dragDropEnd(DragSourceDropEvent dsde)
	{
		// Compared by identity, so a dragged object that differs from this handler's is left in
		// place.
		if (RealizerDragSource.getDragged(dragSource) == realizer)
		{
			RealizerDragSource.setDragged(dragSource, null);
		}
	}
}

package f.R;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PropertyChangeHandler implements PropertyChangeListener
{
	private final ViewFollower	outer;

	PropertyChangeHandler(ViewFollower outerThis)
	{
		this.outer = outerThis;
	}

	public void propertyChange(PropertyChangeEvent pce)
	{
		// Before the view is replaced, detaches the stored listener from the old view and clears
		// it; attachViewListener runs on every change.
		if (ViewFollower.getViewListener(outer) != null && pce.getOldValue() instanceof GraphView)
		{
			((GraphView) pce.getOldValue()).removePropertyChangeListener(ViewFollower.getViewListener(outer));
			ViewFollower.setViewListener(outer, null);
		}
		outer.attachViewListener();
	}
}

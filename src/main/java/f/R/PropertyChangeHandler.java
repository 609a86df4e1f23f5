package f.R;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PropertyChangeHandler implements PropertyChangeListener
{
	private final ViewFollower	follower;

	PropertyChangeHandler(ViewFollower follower)
	{
		this.follower = follower;
	}

	public void propertyChange(PropertyChangeEvent pce)
	{
		// Before the view is replaced, detaches the stored listener from the old view and clears
		// it; attachViewListener runs on every change.
		if (ViewFollower.getViewListener(follower) != null && pce.getOldValue() instanceof GraphView)
		{
			((GraphView) pce.getOldValue()).removePropertyChangeListener(ViewFollower.getViewListener(follower));
			ViewFollower.setViewListener(follower, null);
		}
		follower.attachViewListener();
	}
}

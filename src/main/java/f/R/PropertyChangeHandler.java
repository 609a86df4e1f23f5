package f.R;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PropertyChangeHandler implements PropertyChangeListener
{
	private final Tg	outer;

	PropertyChangeHandler(Tg outerThis)
	{
		this.outer = outerThis;
	}

	public void propertyChange(PropertyChangeEvent pce)
	{
		// Before the view is replaced, detaches the stored listener from the old view and clears
		// it; f_22 runs on every change.
		if (Tg.f(outer) != null && pce.getOldValue() instanceof fe)
		{
			((fe) pce.getOldValue()).U(Tg.f(outer));
			Tg.f(outer, null);
		}
		outer.f_22();
	}
}

/*
 * Refreshes the viewport context's target whenever an event of type 4 arrives and ignores every
 * other event.
 */
package f.R;

import f.event.Event;
import f.event.Listener;

class RefreshListener implements Listener {
    private final ViewportContext context;

    RefreshListener(ViewportContext context) {
        this.context = context;
    }

    @Override
    public void onEvent(Event ev) {
        if (ev.getType() == 4) {
            this.context.target.refresh();
        }
    }
}

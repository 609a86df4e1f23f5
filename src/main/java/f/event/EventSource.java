package f.event;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells each event to its listeners, in the order they were added.
 */
public class EventSource {
    private final List<Listener> listeners = new ArrayList<Listener>();

    public void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    public void fire(Event ev) {
        // Works on a copy, so listeners added or removed while firing do not break the loop; new
        // ones miss this event.
        for (Listener listener : new ArrayList<Listener>(this.listeners)) {
            listener.onEvent(ev);
        }
    }
}

package f.event;

/**
 * Receives the events of an {@link EventSource}.
 */
public interface Listener {
    /**
     * Called for each event that the EventSource sends.
     */
    void onEvent(Event ev);
}

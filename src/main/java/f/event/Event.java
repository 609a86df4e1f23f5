package f.event;

/**
 * An event of a numbered type, told to {@link Listener}s by an {@link EventSource}.
 */
public class Event {
    private final int type;

    public Event(int type) {
        this.type = type;
    }

    /**
     * The type given at construction.
     */
    public int getType() {
        return this.type;
    }
}

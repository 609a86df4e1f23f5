package app.reflect;

/**
 * Receives the events of a {@link Graph}.
 */
public interface GraphListener {
    /**
     * Called from a copy of the listener list, so a listener may unregister itself here.
     */
    void onGraphEvent(GraphEvent event);
}

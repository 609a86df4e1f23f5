/*
 * Checks that a ViewportContext built on a view and an event source refreshes the view for events
 * of type 4 and ignores types 3 and 5.
 */
package f.R;

import static org.junit.Assert.assertEquals;

import f.event.Event;
import f.event.EventSource;
import org.junit.Test;

public class RefreshListenerTest {
    private int refreshes;

    @Test
    public void onlyEventsOfType4RefreshTheTarget() {
        final GraphView view = new GraphView(new ViewGraph()) {
            public void refresh() {
                refreshes++;
            }
        };
        final EventSource source = new EventSource();
        // The constructor wires itself to the source, so the object needs no variable of its own.
        new ViewportContext(view, source);
        source.fire(new Event(4));
        assertEquals(1, refreshes);
        source.fire(new Event(3));
        source.fire(new Event(5));
        assertEquals(1, refreshes);
    }
}

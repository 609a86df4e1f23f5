/*
 * Checks that ViewFollower keeps its property-change listener on its current view only, so setting
 * a second view takes the listener off the first and adds it to the second.
 */
package f.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.beans.PropertyChangeListener;
import org.junit.Test;

public class PropertyChangeHandlerTest {

    @Test
    public void replacingTheViewMovesTheListenerToTheNewView() {
        final ViewFollower follower = new ViewFollower();
        final GraphView v1 = new GraphView(new ViewGraph());
        final GraphView v2 = new GraphView(new ViewGraph());
        follower.setView(v1);
        final PropertyChangeListener l1 = ViewFollower.getViewListener(follower);
        assertArrayEquals(new PropertyChangeListener[]{l1}, v1.getPropertyChangeListeners());
        follower.setView(v2);
        assertEquals(0, v1.getPropertyChangeListeners().length);
        // The listener is read again here instead of reusing l1, so the check holds whether or not
        // a new listener is made for each view.
        assertArrayEquals(new PropertyChangeListener[]{ViewFollower.getViewListener(follower)},
            v2.getPropertyChangeListeners());
        assertSame(v2, follower.getView());
    }
}

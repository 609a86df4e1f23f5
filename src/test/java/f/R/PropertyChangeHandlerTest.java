package f.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.beans.PropertyChangeListener;
import org.junit.Test;

public class PropertyChangeHandlerTest {

    @Test
    public void replacingTheViewMovesTheListenerToTheNewView() {
        final Tg follower = new Tg();
        final fe v1 = new fe(new oi());
        final fe v2 = new fe(new oi());
        follower.setView(v1);
        final PropertyChangeListener l1 = Tg.f(follower);
        assertArrayEquals(new PropertyChangeListener[]{l1}, v1.getPropertyChangeListeners());
        follower.setView(v2);
        assertEquals(0, v1.getPropertyChangeListeners().length);
        assertArrayEquals(new PropertyChangeListener[]{Tg.f(follower)}, v2.getPropertyChangeListeners());
        assertSame(v2, follower.getView());
    }
}

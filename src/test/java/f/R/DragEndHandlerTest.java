package f.R;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class DragEndHandlerTest {

    @Test
    public void dragEndClearsTheDragStateOnlyWhileItIsThatRealizersDrag() {
        final TH source = new TH();
        final DebugFlags dragged = new DebugFlags() {
        };
        final DebugFlags other = new DebugFlags() {
        };
        TH.f(source, dragged);
        new DragEndHandler(source, other).dragDropEnd(null);
        assertSame(dragged, TH.f(source));
        new DragEndHandler(source, dragged).dragDropEnd(null);
        assertNull(TH.f(source));
    }
}

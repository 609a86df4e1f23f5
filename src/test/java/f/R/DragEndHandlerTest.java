/*
 * Checks that ending a drag clears the drag source's dragged realizer only when the handler was
 * made for that same realizer; a handler for another realizer leaves the state alone.
 */
package f.R;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class DragEndHandlerTest {

    @Test
    public void dragEndClearsTheDragStateOnlyWhileItIsThatRealizersDrag() {
        final RealizerDragSource source = new RealizerDragSource();
        final DebugFlags dragged = new DebugFlags() {
        };
        final DebugFlags other = new DebugFlags() {
        };
        RealizerDragSource.setDragged(source, dragged);
        new DragEndHandler(source, other).dragDropEnd(null);
        assertSame(dragged, RealizerDragSource.getDragged(source));
        new DragEndHandler(source, dragged).dragDropEnd(null);
        assertNull(RealizerDragSource.getDragged(source));
    }
}

/*
 * Checks that a drag controller starts a timer when a drag leaves the view's canvas, and stops it
 * when the drag returns inside or the button is released. Each timer tick scrolls the view toward
 * the side the mouse left, updates the view once and redispatches the last drag event, so drag
 * listeners see it again. The test runs on the Swing event thread and fires one tick by hand
 * instead of waiting for the timer.
 */
package f.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.SwingUtilities;
import org.junit.Test;

public class MouseDragControllerTest {
    /**
     * Counts updateView calls on the anonymous view; one tick must add exactly one.
     */
    private int updates;

    private static void drag(final Component canvas, final int id, final int x, final int y) {
        canvas.dispatchEvent(new MouseEvent(canvas, id, 0L, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    public void dragOutsideTheCanvasScrollsAndReplaysTheDragOnEachTick() throws Exception {
        // Everything runs on the event dispatch thread, where the timer's listener would normally
        // run. invokeAndWait rethrows assertion failures wrapped, so the test still fails.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                final GraphView view = new GraphView(new ViewGraph()) {
                    public void updateView() {
                        updates++;
                    }
                };
                final Component canvas = view.getCanvasComponent();
                canvas.setSize(100, 100);
                view.setZoom(2);
                view.setCenter(100, 100);
                final MouseDragController controller = new MouseDragController(view);
                final List<MouseEvent> seen = new ArrayList<MouseEvent>();
                // Records every drag event the canvas receives, both the original and any replay.
                canvas.addMouseMotionListener(new MouseAdapter() {
                    public void mouseDragged(final MouseEvent e) {
                        seen.add(e);
                    }
                });
                // 30 past the right edge, 6 above the top.
                drag(canvas, MouseEvent.MOUSE_DRAGGED, 130, -6);
                assertTrue(controller.timer.isRunning());
                // One tick, on the EDT as the timer would run it.
                controller.timer.getActionListeners()[0].actionPerformed(new ActionEvent(controller.timer, 0, null));
                // For a mouse 30 past the right edge and 6 above the top, one tick moves the
                // center from (100,100) to (105,99).
                assertEquals(105.0, view.getCenter().getX(), 1e-9);
                assertEquals(99.0, view.getCenter().getY(), 1e-9);
                assertEquals(1, updates);
                // Two drags are seen: the dispatched one and the replay from the tick, which
                // carries the same outside position (130,-6).
                assertEquals(2, seen.size());
                final MouseEvent replay = seen.get(1);
                assertEquals(MouseEvent.MOUSE_DRAGGED, replay.getID());
                assertEquals(130, replay.getX());
                assertEquals(-6, replay.getY());
                // The tick leaves the timer running, so scrolling continues while the mouse stays
                // outside.
                assertTrue(controller.timer.isRunning());
                // Back inside stops; a new drag outside restarts; a release stops.
                drag(canvas, MouseEvent.MOUSE_DRAGGED, 50, 50);
                assertFalse(controller.timer.isRunning());
                drag(canvas, MouseEvent.MOUSE_DRAGGED, -3, 50);
                assertTrue(controller.timer.isRunning());
                drag(canvas, MouseEvent.MOUSE_RELEASED, -3, 50);
                assertFalse(controller.timer.isRunning());
            }
        });
    }
}

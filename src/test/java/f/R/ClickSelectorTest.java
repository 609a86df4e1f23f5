/*
 * Drives a click selector with synthetic mouse events on a view's canvas while a second thread
 * blocks in getClickedNode or waitForClick. A press and release half a world unit apart on the
 * node wakes the node waiter with that node. A press on empty space, or a 2-unit drag, keeps it
 * waiting. waitForClick returns on a click anywhere.
 */
package f.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.reflect.Node;
import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import org.junit.Before;
import org.junit.Test;

public class ClickSelectorTest {
    private GraphView view;
    private Node node;
    private ClickSelector selector;
    /**
     * This field is volatile because the waiting thread writes it and the test thread reads it
     * after join.
     */
    private volatile Object picked;

    @Before
    public void setUp() {
        final ViewGraph graph = new ViewGraph();
        node = graph.createNode();
        view = new GraphView(graph);
        graph.getLayout().setNodeLayout(node, 0, 0, 30, 30);
        // Canvas 100 x 100 at zoom 2 around (15,15): pixel (50,50) is world (15,15), (51,50) is (15.5,15).
        view.getCanvasComponent().setSize(100, 100);
        view.setZoom(2);
        view.setCenter(15, 15);
        selector = new ClickSelector();
        selector.setView(view);
    }

    private void mouse(final int id, final int x, final int y) {
        final Component canvas = view.getCanvasComponent();
        canvas.dispatchEvent(new MouseEvent(canvas, id, 0L, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
    }

    private void click(final int pressX, final int pressY, final int releaseX, final int releaseY) {
        mouse(MouseEvent.MOUSE_PRESSED, pressX, pressY);
        mouse(MouseEvent.MOUSE_RELEASED, releaseX, releaseY);
    }

    /**
     * Starts the blocking thread and polls until it reaches WAITING or dies, so that no event is
     * dispatched before the wait has begun. The thread is a daemon so that one still blocked after
     * a failed test doesn't keep the JVM alive.
     */
    private Thread waiting(final boolean anyClick) throws InterruptedException {
        final Thread t = new Thread(new Runnable() {
            public void run() {
                if (anyClick) {
                    selector.waitForClick();
                    picked = "clicked";
                } else {
                    picked = selector.getClickedNode();
                }
            }
        });
        t.setDaemon(true);
        t.start();
        while (t.isAlive() && t.getState() != Thread.State.WAITING) {
            Thread.sleep(5);
        }
        return t;
    }

    @Test
    public void waitingThreadGetsTheNodeUnderALeftClick() throws InterruptedException {
        final Thread t = waiting(false);
        // The press lands at world (15,15) and the release at (15.5,15), both on the 30 x 30 node
        // at the origin.
        click(50, 50, 51, 50);
        t.join(2000);
        assertSame(node, picked);
    }

    @Test
    public void emptySpaceAndDragLeaveTheWaiterWaiting() throws InterruptedException {
        final Thread t = waiting(false);
        // World (40,40): no node there.
        click(100, 100, 100, 100);
        // A drag of 2 world units (4 pixels) from a node to the same node.
        click(50, 50, 54, 50);
        // The join is short because the thread is expected to stay blocked; it only gives the
        // thread time to wake wrongly.
        t.join(200);
        assertTrue(t.isAlive());
        // A click on the node with no movement finally releases the waiter.
        click(50, 50, 50, 50);
        t.join(2000);
        assertFalse(t.isAlive());
        assertSame(node, picked);
    }

    @Test
    public void waitForClickReturnsOnAClickAnywhere() throws InterruptedException {
        final Thread t = waiting(true);
        // Pixel (100,100) is empty space, yet waitForClick still returns.
        click(100, 100, 100, 100);
        t.join(2000);
        assertFalse(t.isAlive());
    }
}

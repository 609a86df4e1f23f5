package f.R;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.Timer;

/**
 * Scrolls its view while a drag holds the pointer outside the canvas: a Swing timer runs a
 * {@link DragAnimationListener} with the distance past the canvas edge and the last drag event,
 * until the drag comes back inside or the button is released.
 */
class MouseDragController extends MouseAdapter {
    /**
     * Static, so one setting holds for every controller.
     */
    private static boolean fallbackMode;
    GraphView view;
    private final DragAnimationListener animation;
    final Timer timer;

    MouseDragController(GraphView view) {
        this.view = view;
        this.animation = new DragAnimationListener(this);
        // A tick every 50 ms, about 20 scroll steps a second.
        this.timer = new Timer(50, this.animation);
        // The controller hears the canvas's events from construction on.
        view.getCanvasComponent().addMouseListener(this);
        view.getCanvasComponent().addMouseMotionListener(this);
    }

    /**
     * True once the MouseEvent constructor with a button argument failed to link; then drag
     * events are replayed without a button.
     */
    static boolean isFallbackMode() {
        return fallbackMode;
    }

    static void setFallbackMode(boolean on) {
        fallbackMode = on;
    }

    public void mouseDragged(MouseEvent e) {
        Component canvas = e.getComponent();
        int dx = pastEdge(e.getX(), canvas.getWidth());
        int dy = pastEdge(e.getY(), canvas.getHeight());
        // Back inside the canvas, scrolling stops at once.
        if (dx == 0 && dy == 0) {
            stopScrolling();
            return;
        }
        this.animation.dx = dx;
        this.animation.dy = dy;
        // Only the latest drag event is kept for the timer to replay.
        this.animation.pendingEvent = e;
        // Started only when idle, so ticks stay 50 ms apart during a drag.
        if (!this.timer.isRunning()) {
            this.timer.start();
        }
    }

    public void mouseReleased(MouseEvent e) {
        stopScrolling();
    }

    private void stopScrolling() {
        this.timer.stop();
        // Cleared so no old event is replayed after the drag.
        this.animation.pendingEvent = null;
    }

    // Negative before the start of the range, positive past its end, 0 inside.
    private static int pastEdge(int v, int size) {
        if (v < 0) {
            return v;
        }
        // Example: size 300; 320 gives 20, -5 gives -5, and 300 itself counts as inside.
        return v > size ? v - size : 0;
    }
}

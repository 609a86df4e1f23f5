/*
 * On each timer action, scrolls the controller's view by the stored dx and dy, updates the view,
 * and replays the last mouse event as a synthetic drag on the canvas. Once the MouseEvent
 * constructor that takes a button fails to link, a shared fallback flag makes every later tick use
 * the older constructor.
 */
package f.R;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

final class DragAnimationListener implements ActionListener {
    MouseEvent pendingEvent;
    int dx;
    int dy;
    private final MouseDragController controller;

    DragAnimationListener(MouseDragController controller) {
        this.controller = controller;
    }

    public void actionPerformed(ActionEvent ev) {
        if (this.controller.view != null) {
            Point2D p = this.controller.view.getCenter();
            double z = this.controller.view.getZoom();
            // The offset shrinks as zoom grows; for example, dx 30 at zoom 2 moves the center x by
            // 30 / (2 * 3) = 5.
            this.controller.view.setCenter(p.getX() + this.dx / (z * 3.0d), p.getY() + this.dy / (z * 3.0d));
            this.controller.view.updateView();
            MouseEvent mEv = this.pendingEvent;
            if (mEv != null) {
                MouseEvent mouseEvent = null;
                if (!MouseDragController.isFallbackMode()) {
                    try {
                        // This constructor takes the button argument.
                        mouseEvent = new MouseEvent(this.controller.view.getCanvasComponent(), MouseEvent.MOUSE_DRAGGED, ev.getWhen(), mEv.getModifiers(), mEv.getX(), mEv.getY(), mEv.getClickCount(), mEv.isPopupTrigger(), mEv.getButton());
                    } catch (LinkageError e) {
                        // Stored on the controller class, so every listener skips the failing
                        // constructor from now on.
                        MouseDragController.setFallbackMode(true);
                    }
                }
                if (MouseDragController.isFallbackMode()) {
                    // This constructor takes no button, and it stamps the event with time 0
                    // instead of the timer event's time.
                    mouseEvent = new MouseEvent(this.controller.view.getCanvasComponent(), MouseEvent.MOUSE_DRAGGED, 0L, mEv.getModifiers(), mEv.getX(), mEv.getY(), mEv.getClickCount(), mEv.isPopupTrigger());
                }
                // The event keeps the original screen coordinates, so drag handling sees the
                // pointer at the same spot over content that has just scrolled.
                this.controller.view.getCanvasComponent().dispatchEvent(mouseEvent);
            }
        }
    }
}

package f.R;

import app.reflect.NodeCursor;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import javax.swing.SwingUtilities;

/**
 * A mouse mode of a view: it listens on the view's canvas and hands left presses and releases on
 * to {@link #mousePressedLeft} and {@link #mouseReleasedLeft} in world coordinates.
 */
public abstract class ClickableItem extends MouseAdapter {
    private GraphView view;

    /**
     * Makes this the mouse mode of the view (or of no view, for null).
     */
    public void setView(GraphView view) {
        // Leaves the old canvas first, so that switching views leaves no listener behind.
        if (this.view != null) {
            this.view.getCanvasComponent().removeMouseListener(this);
        }
        this.view = view;
        if (view != null) {
            view.getCanvasComponent().addMouseListener(this);
        }
    }

    public void mousePressedLeft(double x, double y) {
    }

    public void mouseReleasedLeft(double x, double y) {
    }

    public void mousePressed(MouseEvent e) {
        if (SwingUtilities.isLeftMouseButton(e)) {
            Point2D p = toWorld(e);
            mousePressedLeft(p.getX(), p.getY());
        }
    }

    public void mouseReleased(MouseEvent e) {
        if (SwingUtilities.isLeftMouseButton(e)) {
            Point2D p = toWorld(e);
            mouseReleasedLeft(p.getX(), p.getY());
        }
    }

    /**
     * A view must be set; a press before setView throws. With canvas 200x100, center (50,50), zoom
     * 2 and a click at (120,40), the result is (50+20/2, 50-10/2) = (60,45).
     */
    private Point2D toWorld(MouseEvent e) {
        Component canvas = this.view.getCanvasComponent();
        Point2D center = this.view.getCenter();
        double zoom = this.view.getZoom();
        return new Point2D.Double(center.getX() + (e.getX() - canvas.getWidth() / 2.0d) / zoom,
                center.getY() + (e.getY() - canvas.getHeight() / 2.0d) / zoom);
    }

    /**
     * Hit test over the nodes of the view's graph at a world point. Types is a mask of the kinds to
     * test, of which bit 1 (nodes) is the only one; firstOnly keeps only the topmost hit (the node
     * painted last), the only kind of result there is.
     */
    public HitInfo hitTest(double x, double y, int types, boolean firstOnly) {
        f.graph.Node hit = null;
        // With no view, or with bit 1 clear in the mask, the result holds a null node.
        if (this.view != null && (types & 1) != 0) {
            for (NodeCursor nc = this.view.getGraph().nodes(); nc.isValid(); nc.advance()) {
                f.x.NodeLayout box = this.view.getGraph().getLayout().getNodeLayout(nc.node());
                // A node without a layout is skipped.
                if (box != null
                        && new Rectangle2D.Double(box.getX(), box.getY(), box.getWidth(), box.getHeight()).contains(x, y)) {
                    // There is no break, so a later node overwrites an earlier hit and the last
                    // one in node order wins.
                    hit = nc.node();
                }
            }
        }
        return new HitInfo(hit);
    }
}

package f.R;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something a view can paint, over its content or as part of it, and ask for its bounds.
 */
interface Paintable {
    void paintOverlay(Graphics2D g2d);

    void paint(Graphics2D g2d);

    /**
     * The area that painting this covers.
     */
    Rectangle getBounds();
}

package f.R;

import java.awt.Graphics2D;

/**
 * Painter for ports.
 */
public interface PortPainter {
    /**
     * Draws the port with the given graphics.
     */
    void paint(Port port, Graphics2D g);
}

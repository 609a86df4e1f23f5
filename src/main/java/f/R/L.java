package f.R;

import java.awt.Graphics2D;

/**
 * Painter for ports.
 */
public interface L {
    void paint(Ul port, Graphics2D g);
}

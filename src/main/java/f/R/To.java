package f.R;

import java.awt.Graphics2D;

/**
 * Painter spec: paints a configured realizer.
 */
public interface To {
    /**
     * Paints the realizer with the given graphics.
     */
    void paint(ClassRefCache realizer, Graphics2D g);
}

package f.R;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Paints the outline of an area over a view while enabled.
 */
class OverlayRenderer {
    private final Rectangle area;
    private boolean enabled;

    OverlayRenderer(Rectangle area) {
        this.area = area;
    }

    boolean isEnabled() {
        return this.enabled;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    void paint(Graphics2D g2d) {
        // Disabled, nothing is drawn, though calcBounds still counts the area.
        if (this.enabled) {
            g2d.draw(this.area);
        }
    }

    /**
     * Adds the painted area to r; an r with a negative width or height counts as empty.
     */
    void calcBounds(Rectangle r) {
        // Rectangle.add keeps only the other rectangle when one side is negative.
        r.add(new Rectangle(this.area.x, this.area.y, this.area.width + 1, this.area.height + 1));
    }

    /**
     * This renderer as a Paintable that paints even while the renderer is disabled.
     */
    Paintable asPaintable() {
        return new BoundsPainter(this);
    }
}

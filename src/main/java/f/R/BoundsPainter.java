/*
 * Adapts an OverlayRenderer to Paintable: paint enables the renderer for one call and then
 * restores its earlier flag. getBounds has the renderer fill one reused Rectangle, first primed to
 * width and height -1.
 */
package f.R;

import java.awt.Graphics2D;
import java.awt.Rectangle;

final class BoundsPainter implements Paintable {
    private final OverlayRenderer owner;
    private final Rectangle bounds;

    BoundsPainter(OverlayRenderer renderer) {
        this.owner = renderer;
        // getBounds refills and returns this same instance on every call, so callers share it.
        this.bounds = new Rectangle();
    }

    @Override
    public void paintOverlay(Graphics2D g2d) {
    }

    @Override
    public void paint(Graphics2D g2d) {
        boolean wasEnabled = this.owner.isEnabled();
        this.owner.setEnabled(true);
        this.owner.paint(g2d);
        this.owner.setEnabled(wasEnabled);
    }

    @Override
    public Rectangle getBounds() {
        this.bounds.width = -1;
        this.bounds.height = -1;
        this.owner.calcBounds(this.bounds);
        return this.bounds;
    }
}

/*
 * Checks the paintable adapter of an overlay renderer. It paints even while the renderer itself is
 * disabled, it leaves that disabled flag as it was, and it computes its bounds from the renderer's
 * rectangle on every call instead of keeping a copy.
 */
package f.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class BoundsPainterTest {

    /**
     * Paints through the paintable if one is given, otherwise through the renderer directly, onto
     * a transparent 20 x 20 image. It returns the pixel at (2,2), the rectangle's top-left corner,
     * where 0 means nothing was drawn.
     */
    private static int paintedPixel(final Paintable p, final OverlayRenderer r) {
        final BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
        final Graphics2D g = image.createGraphics();
        if (p != null) {
            p.paint(g);
        } else {
            r.paint(g);
        }
        g.dispose();
        return image.getRGB(2, 2);
    }

    @Test
    public void paintsADisabledRendererAndLeavesItDisabled() {
        final OverlayRenderer renderer = new OverlayRenderer(new Rectangle(2, 2, 5, 5));
        // A renderer on its own is disabled, so drawing it directly leaves the pixel transparent.
        assertEquals(0, paintedPixel(null, renderer));
        final Paintable p = renderer.asPaintable();
        assertNotEquals(0, paintedPixel(p, renderer));
        assertFalse(renderer.isEnabled());
    }

    @Test
    public void boundsAreFreshOnEveryCall() {
        final Rectangle area = new Rectangle(2, 2, 5, 5);
        final Paintable p = new OverlayRenderer(area).asPaintable();
        // The bounds are one larger than the area in each dimension: 5 x 5 gives 6 x 6.
        assertEquals(new Rectangle(2, 2, 6, 6), p.getBounds());
        area.setBounds(10, 10, 1, 1);
        assertEquals(new Rectangle(10, 10, 2, 2), p.getBounds());
    }
}

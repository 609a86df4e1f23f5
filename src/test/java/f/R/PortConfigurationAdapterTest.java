/*
 * Checks an adapter that paints and hit-tests ports through spec implementations taken from a map
 * keyed by interface class. For each paint it prepares a new realizer with the port's frame, the
 * adapter's colors and label, and a property pointing back at the port, and hands that realizer to
 * the configured painter. containsPoint and intersects pass such a realizer to the configured
 * tests in the same way. A missing spec ends in an IllegalStateException.
 */
package f.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class PortConfigurationAdapterTest {
    /**
     * This is the property key under which the adapter stores the port on each painted realizer.
     */
    private static final String PORT_KEY = "y.view.PortConfigurationAdapter.PORT";

    /**
     * A 1 x 1 image is enough, since the painters here record the realizer they are given instead
     * of drawing.
     */
    private final Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();

    @Test
    public void paintsAFreshCopyOfThePainterSetUpForEachPort() {
        final List painted = new ArrayList();
        final Map map = new HashMap();
        // The painter records each realizer it receives, so the test can inspect those copies
        // afterwards.
        map.put(To.class, new To() {
            public void paint(final ClassRefCache realizer, final Graphics2D g) {
                painted.add(realizer);
            }
        });
        final PortConfigurationAdapter adapter = new PortConfigurationAdapter(map);
        // Constructing the adapter puts a default spec for XO into the caller's own map.
        assertTrue(map.get(XO.class) instanceof DefaultPortSpec);

        final RealizerLabel label = new RealizerLabel();
        adapter.setFillColor(Color.RED);
        adapter.setLineColor(Color.BLUE);
        adapter.setTextColor(Color.GREEN);
        adapter.setLabel(label);
        assertSame(label, adapter.getLabel());
        final Port port = new Port(1, 2, 3, 4);
        port.setSelected(true);
        // The first paint happens while the adapter is inactive, the second after setActive(true),
        // both on the same selected port.
        adapter.paint(port, g);
        adapter.setActive(true);
        adapter.paint(port, g);

        final ClassRefCache inactive = (ClassRefCache) painted.get(0);
        final ClassRefCache active = (ClassRefCache) painted.get(1);
        // Each paint gets a new realizer, so earlier copies keep their own state.
        assertNotSame(inactive, active);
        // The port is selected, but only the realizer from the active paint shows it as selected.
        assertFalse(inactive.isSelected());
        assertTrue(active.isSelected());
        assertEquals(Color.RED, active.getFillColor());
        assertEquals(Color.BLUE, active.getLineColor());
        assertEquals(Color.GREEN, active.getTextColor());
        assertSame(label, active.getLabel());
        assertSame(port, active.getProperty(PORT_KEY));
        // The frame is the port's x, y, width and height: 1, 2, 3 and 4.
        assertEquals(new Rectangle2D.Double(1, 2, 3, 4), active.getFrame());
        // After painting, no configuration with the temporary name remains in the shared registry.
        assertFalse(ClassRefCache.getRegistry().getConfigNames().contains("y.view.PortConfigurationAdapter.TEMPORARY"));

        final Port other = new Port(5, 6, 7, 8);
        adapter.paint(other, g);
        final ClassRefCache third = (ClassRefCache) painted.get(2);
        assertFalse(third.isSelected());
        assertSame(other, third.getProperty(PORT_KEY));
        // Painting another port leaves the port property of the earlier copy untouched.
        assertSame(port, active.getProperty(PORT_KEY));
    }

    @Test
    public void hitTestsGoToTheConfiguredSpecs() {
        final Map map = new HashMap();
        map.put(X2.class, new X2() {
            public boolean contains(final ClassRefCache realizer, final double x, final double y) {
                // The test checks the realizer's frame, so the port's 10 x 10 square decides:
                // (5,5) is inside and (15,5) is outside.
                return realizer.getFrame().contains(x, y);
            }
        });
        map.put(xL.class, new xL() {
            public boolean intersects(final ClassRefCache realizer, final double x, final double y, final double w,
                    final double h, final Point2D result) {
                // Writes the frame's center, (5,5) for the 10 x 10 port, into the result point.
                result.setLocation(realizer.getFrame().getCenterX(), realizer.getFrame().getCenterY());
                return true;
            }
        });
        final PortConfigurationAdapter adapter = new PortConfigurationAdapter(map);
        final Port port = new Port(0, 0, 10, 10);
        assertTrue(adapter.containsPoint(port, 5, 5));
        assertFalse(adapter.containsPoint(port, 15, 5));
        final Point2D result = new Point2D.Double();
        assertTrue(adapter.intersects(port, 0, 0, 1, 1, result));
        assertEquals(new Point2D.Double(5, 5), result);
    }

    @Test
    public void eachMissingSpecThrowsItsIllegalState() {
        // With an empty map the adapter is still built, and each call fails only when it needs its
        // spec.
        final PortConfigurationAdapter adapter = new PortConfigurationAdapter(new HashMap());
        final Port port = new Port(0, 0, 10, 10);
        // Each operation fails with a message naming the interface it lacks.
        try {
            adapter.containsPoint(port, 1, 1);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("No ContainsTest implementation", e.getMessage());
        }
        try {
            adapter.intersects(port, 0, 0, 1, 1, new Point2D.Double());
            fail();
        } catch (IllegalStateException e) {
            assertEquals("No IntersectionTest implementation.", e.getMessage());
        }
        try {
            adapter.paint(port, g);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("No Painter implementation.", e.getMessage());
        }
    }
}

/*
 * Checks how PortTickPainter draws around the point (5,7) for the range 0 to 100, painting into a
 * bitmap and reading pixels back. Side 1 gives a vertical line and any other side a horizontal
 * one, each running 10 units past both ends of the range, plus a marker beside the line.
 */
package f.R;

import static org.junit.Assert.assertEquals;

import f.T.Point;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class PortTickPainterTest {

    /** Paints at an offset of 20, so that the ends 10 units before 0 are on the image. */
    private static BufferedImage paint(final byte side) {
        // A new TYPE_INT_ARGB image starts fully transparent, so every pixel reads as 0 until
        // something is drawn on it.
        final BufferedImage image = new BufferedImage(150, 150, BufferedImage.TYPE_INT_ARGB);
        final Graphics2D g = image.createGraphics();
        g.setColor(Color.BLACK);
        // With this shift, the point's x of 5 lands on image column 25 and its y of 7 on row 27,
        // and the span from -10 to 110 becomes 10 to 130.
        g.translate(20, 20);
        new PortTickPainter(side, new Point(5, 7), 0, 100).paint(g);
        g.dispose();
        return image;
    }

    /**
     * Builds one character per sample, '#' for any non-zero pixel and '.' for an untouched one, so
     * a test can compare a whole set of samples in one assertion.
     */
    private static String column(final BufferedImage image, final int x, final int... ys) {
        final StringBuilder s = new StringBuilder();
        for (int i = 0; i < ys.length; i++) {
            s.append(image.getRGB(x, ys[i]) != 0 ? '#' : '.');
        }
        return s.toString();
    }

    private static String row(final BufferedImage image, final int y, final int... xs) {
        final StringBuilder s = new StringBuilder();
        for (int i = 0; i < xs.length; i++) {
            s.append(image.getRGB(xs[i], y) != 0 ? '#' : '.');
        }
        return s.toString();
    }

    @Test
    public void sideOneDrawsAVerticalLineTenPastEachEndAndTheMarker() {
        final BufferedImage image = paint((byte) 1);
        // Samples 8 and 132 lie outside the span 10 to 130 and read blank, while 11 and 129 lie
        // inside it and are drawn.
        assertEquals(".##.", column(image, 25, 8, 11, 129, 132));
        // Blank samples along row 27 show that side 1 draws no horizontal line.
        assertEquals("..", row(image, 27, 60, 120));
        assertEquals(".", column(image, 23, 60));
        // The marker sits two pixels left of the line on the point's row, at (23, 27).
        assertEquals("#", row(image, 27, 23));
    }

    @Test
    public void otherSidesDrawAHorizontalLineTenPastEachEndAndTheMarker() {
        final BufferedImage image = paint((byte) 2);
        assertEquals(".##.", row(image, 27, 8, 11, 129, 132));
        assertEquals("..", column(image, 25, 60, 120));
        assertEquals(".", row(image, 26, 60));
        // For the other sides the marker is found one row above the point, at (25, 26).
        assertEquals("#", row(image, 26, 25));
    }
}

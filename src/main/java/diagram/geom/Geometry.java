package diagram.geom;

/**
 * Geometric tests on segments.
 */
public final class Geometry {

    private Geometry() {
    }

    /**
     * True only when the segments (x1,y1)-(x2,y2) and (x3,y3)-(x4,y4) properly cross: false when they
     * only touch or when they are collinear.
     */
    public static boolean segmentsIntersect(final double x1, final double y1, final double x2, final double y2,
            final double x3, final double y3, final double x4, final double y4) {
        // Each product is negative only when the two ends lie strictly on opposite sides of the
        // other line; a zero side fails. Example: (0,0)-(2,2) and (0,2)-(2,0) cross; (0,0)-(2,0)
        // and (1,0)-(1,1) only touch.
        return side(x1, y1, x2, y2, x3, y3) * side(x1, y1, x2, y2, x4, y4) < 0
                && side(x3, y3, x4, y4, x1, y1) * side(x3, y3, x4, y4, x2, y2) < 0;
    }

    private static double side(final double ax, final double ay, final double bx, final double by, final double px,
            final double py) {
        // Sign of the cross product: which side of the line a-b the point is on, 0 when on it.
        return Math.signum((bx - ax) * (py - ay) - (by - ay) * (px - ax));
    }

    /** The distance from (px,py) to the segment (x1,y1)-(x2,y2). */
    public static double pointToSegmentDistance(final double px, final double py, final double x1, final double y1,
            final double x2, final double y2) {
        final double dx = x2 - x1;
        final double dy = y2 - y1;
        final double len2 = dx * dx + dy * dy;
        // A zero-length segment keeps t at 0, giving the distance to (x1,y1).
        double t = len2 == 0 ? 0 : ((px - x1) * dx + (py - y1) * dy) / len2;
        // Past an end the nearest point is that end. Example: (3,1) to (0,0)-(2,0): t is 1.5,
        // clamped to 1, distance about 1.414.
        t = Math.max(0, Math.min(1, t));
        return Math.hypot(px - (x1 + t * dx), py - (y1 + t * dy));
    }

    /**
     * True when the segment a-b meets the axis-parallel box: its inside only when open is set, otherwise
     * the border counts too.
     */
    static boolean clip(final Point a, final Point b, final double minX, final double minY, final double maxX,
            final double maxY, final boolean open) {
        final double dx = b.getX() - a.getX();
        final double dy = b.getY() - a.getY();
        // For each border, p is the segment's pull toward it and q the start's room inside it.
        final double[] p = {-dx, dx, -dy, dy};
        final double[] q = {a.getX() - minX, maxX - a.getX(), a.getY() - minY, maxY - a.getY()};
        double t0 = 0;
        double t1 = 1;
        for (int i = 0; i < 4; i++) {
            // Parallel to this border: a start outside it, or on it when open, means no part can
            // be inside.
            if (p[i] == 0) {
                if (q[i] < 0 || open && q[i] <= 0) {
                    return false;
                }
            } else if (p[i] < 0) {
                t0 = Math.max(t0, q[i] / p[i]);
            } else {
                t1 = Math.min(t1, q[i] / p[i]);
            }
        }
        // When open, a part of positive length must lie inside; otherwise a single shared point is
        // enough.
        return open ? t0 < t1 : t0 <= t1;
    }
}

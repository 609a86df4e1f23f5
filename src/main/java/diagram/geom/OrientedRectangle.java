package diagram.geom;

/**
 * A rectangle that may be rotated: an anchor, which is the centre of the box, a width, a height and an
 * up vector of length 1. The height runs along the up vector and the width along (-upY, upX); the
 * default up vector (0, -1) gives an unrotated box.
 */
public final class OrientedRectangle {
    /**
     * The anchor can change through setAnchor, which changes equals and hashCode; do not move a
     * box while it is a hash key.
     */
    private double anchorX;
    private double anchorY;
    private final double width;
    private final double height;
    private final double upX;
    /**
     * Nothing checks that the up vector has length 1; alongWidth and alongHeight give true
     * distances only when it does.
     */
    private final double upY;

    public OrientedRectangle(final double anchorX, final double anchorY, final double width, final double height,
            final double upX, final double upY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.width = width;
        this.height = height;
        this.upX = upX;
        this.upY = upY;
    }

    /** An unrotated box with the given top left corner and size. */
    public static OrientedRectangle of(final Rectangle box) {
        // Example: box (10, 20, 4, 6) gives anchor (12, 23), width 4, height 6.
        return new OrientedRectangle(box.getX() + box.getWidth() / 2, box.getY() + box.getHeight() / 2,
                box.getWidth(), box.getHeight(), 0, -1);
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public double getUpX() {
        return upX;
    }

    public double getUpY() {
        return upY;
    }

    /** The centre of the box. */
    public Point getAnchor() {
        return new Point(anchorX, anchorY);
    }

    /** Moves the box so that its centre is the given point. */
    public void setAnchor(final Point anchor) {
        anchorX = anchor.getX();
        anchorY = anchor.getY();
    }

    public Rectangle getBoundingBox() {
        final Point[] corners = getCorners(this);
        double minX = corners[0].getX();
        double minY = corners[0].getY();
        double maxX = minX;
        double maxY = minY;
        // Corner 0 seeded the bounds, so the loop starts at 1.
        for (int i = 1; i < 4; i++) {
            minX = Math.min(minX, corners[i].getX());
            minY = Math.min(minY, corners[i].getY());
            maxX = Math.max(maxX, corners[i].getX());
            maxY = Math.max(maxY, corners[i].getY());
        }
        return new Rectangle(minX, minY, maxX - minX, maxY - minY);
    }

    /** The four corners in cyclic order. */
    public static Point[] getCorners(final OrientedRectangle r) {
        // With up (0,-1) toPlane(u, v) is (anchorX + u, anchorY - v). Example: anchor (12,23),
        // size 4x6 gives (10,26), (14,26), (14,20), (10,20).
        return new Point[] {r.toPlane(-r.width / 2, -r.height / 2), r.toPlane(r.width / 2, -r.height / 2),
            r.toPlane(r.width / 2, r.height / 2), r.toPlane(-r.width / 2, r.height / 2)};
    }

    /** True when the point lies in the box grown by eps on each side (a negative eps shrinks it). */
    public static boolean containsPoint(final OrientedRectangle r, final Point p, final double eps) {
        // Works in the box's own frame. Example: the box above holds (14,26) with eps 0, but not
        // with eps -0.5.
        return Math.abs(r.alongWidth(p)) <= r.width / 2 + eps && Math.abs(r.alongHeight(p)) <= r.height / 2 + eps;
    }

    /** True when the segment meets the box grown by eps on each side (a negative eps shrinks it). */
    public static boolean intersectsSegment(final OrientedRectangle r, final LineSegment line, final double eps) {
        final double w = r.width / 2 + eps;
        final double h = r.height / 2 + eps;
        // A box shrunk past zero is empty, so nothing meets it.
        if (w < 0 || h < 0) {
            return false;
        }
        // In the box's own frame the box is axis-parallel, centred on the origin, so clip applies
        // directly.
        final Point a = new Point(r.alongWidth(line.getStart()), r.alongHeight(line.getStart()));
        final Point b = new Point(r.alongWidth(line.getEnd()), r.alongHeight(line.getEnd()));
        return Geometry.clip(a, b, -w, -h, w, h, false);
    }

    /** True when the second box meets the first one grown by eps on each side; touching counts. */
    public static boolean intersects(final OrientedRectangle r, final OrientedRectangle other, final double eps) {
        // Only r is grown, by eps on every side; the other box is used as it is.
        final OrientedRectangle grown = new OrientedRectangle(r.anchorX, r.anchorY, r.width + 2 * eps,
                r.height + 2 * eps, r.upX, r.upY);
        final Point[] a = getCorners(grown);
        final Point[] b = getCorners(other);
        // The edge normals of both boxes; if no axis separates their projections, the rectangles
        // overlap.
        final double[][] axes = {{r.upX, r.upY}, {-r.upY, r.upX}, {other.upX, other.upY}, {-other.upY, other.upX}};
        for (int i = 0; i < axes.length; i++) {
            if (separates(axes[i], a, b)) {
                return false;
            }
        }
        return true;
    }

    private static boolean separates(final double[] axis, final Point[] a, final Point[] b) {
        double minA = Double.MAX_VALUE;
        // The lowest double is -MAX_VALUE; MIN_VALUE is the smallest positive double.
        double maxA = -Double.MAX_VALUE;
        double minB = Double.MAX_VALUE;
        double maxB = -Double.MAX_VALUE;
        for (int i = 0; i < 4; i++) {
            final double pa = a[i].getX() * axis[0] + a[i].getY() * axis[1];
            final double pb = b[i].getX() * axis[0] + b[i].getY() * axis[1];
            minA = Math.min(minA, pa);
            maxA = Math.max(maxA, pa);
            minB = Math.min(minB, pb);
            maxB = Math.max(maxB, pb);
        }
        // Strict, so projections that only touch do not separate and touching boxes count as
        // intersecting.
        return maxA < minB || maxB < minA;
    }

    private Point toPlane(final double u, final double v) {
        // Maps local u along the width and v along the up vector to plane coordinates.
        return new Point(anchorX - upY * u + upX * v, anchorY + upX * u + upY * v);
    }

    private double alongWidth(final Point p) {
        // Inverse of toPlane for a unit up vector: the point's u in the box frame.
        return -(p.getX() - anchorX) * upY + (p.getY() - anchorY) * upX;
    }

    private double alongHeight(final Point p) {
        // The point's v in the box frame, measured along the up vector.
        return (p.getX() - anchorX) * upX + (p.getY() - anchorY) * upY;
    }

    public boolean equals(final Object other) {
        if (!(other instanceof OrientedRectangle)) {
            return false;
        }
        final OrientedRectangle r = (OrientedRectangle) other;
        // Exact double comparison: boxes differing by rounding are not equal.
        return r.anchorX == anchorX && r.anchorY == anchorY && r.width == width && r.height == height
                && r.upX == upX && r.upY == upY;
    }

    public int hashCode() {
        // Equal boxes have equal anchors and equal width plus height, so their hashes match;
        // swapped sizes or other up vectors only collide.
        return getAnchor().hashCode() * 31 + Double.valueOf(width + height).hashCode();
    }
}

package diagram.geom;

/**
 * An immutable axis-parallel rectangle given by its top left corner, width and height.
 */
public class Rectangle {
    /**
     * Width and height are not checked; with a negative one, contains and encloses are false for
     * every point.
     */
    private final double x;
    private final double y;
    private final double width;
    private final double height;

    public Rectangle(final double x, final double y, final double width, final double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public double getMaxX() {
        return x + width;
    }

    public double getMaxY() {
        return y + height;
    }

    /** True when the point lies inside or on the border. */
    public boolean contains(final Point p) {
        // Both sides are inclusive, so a rectangle of zero size still contains its own corner.
        return p.getX() >= x && p.getX() <= x + width && p.getY() >= y && p.getY() <= y + height;
    }

    /** True when the point lies strictly inside, not on the border. */
    public boolean encloses(final Point p) {
        // All comparisons are strict, so a rectangle of zero width or height encloses nothing.
        return p.getX() > x && p.getX() < x + width && p.getY() > y && p.getY() < y + height;
    }

    /** True when the two rectangles share a point, the border included. */
    public boolean intersects(final Rectangle other) {
        // Rectangles that only touch along a side or at a corner count as intersecting.
        return x <= other.getMaxX() && other.x <= getMaxX() && y <= other.getMaxY() && other.y <= getMaxY();
    }

    /** True when the segment passes through the inside of the rectangle, not only along or at its border. */
    public boolean crosses(final LineSegment line) {
        return Geometry.clip(line.getStart(), line.getEnd(), x, y, getMaxX(), getMaxY(), true);
    }
}

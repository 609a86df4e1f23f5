package diagram.geom;

/**
 * An immutable line segment from a start point to an end point.
 */
public final class LineSegment {
    private final Point start;
    private final Point end;

    public LineSegment(final Point start, final Point end) {
        this.start = start;
        this.end = end;
    }

    public Point getStart() {
        return start;
    }

    public Point getEnd() {
        return end;
    }

    /** True when start and end have exactly the same y. */
    public boolean isHorizontal() {
        // Exact comparison: a segment off by any rounding is not horizontal.
        return start.getY() == end.getY();
    }

    /** True when start and end have exactly the same x. */
    public boolean isVertical() {
        // Exact comparison, as in isHorizontal.
        return start.getX() == end.getX();
    }

    /** The vector from start to end. */
    public Vector2 direction() {
        return new Vector2(start, end);
    }

    public double length() {
        // A segment whose ends coincide has length 0.
        return Point.distance(start, end);
    }
}

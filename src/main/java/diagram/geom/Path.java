package diagram.geom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An immutable polyline: from the source port through the bends to the target port.
 */
public final class Path {
    private final List<Point> points;

    public Path(final List<Point> points) {
        // Copies the given list, so later changes to the caller's list do not reach the path.
        this.points = Collections.unmodifiableList(new ArrayList<Point>(points));
    }

    /** The points, unmodifiable. */
    public List<Point> getPoints() {
        return points;
    }

    public int pointCount() {
        return points.size();
    }

    public Point getPoint(final int index) {
        return points.get(index);
    }

    public int segmentCount() {
        // max keeps a path of zero points at 0 segments, not -1; one point also gives 0.
        return Math.max(0, points.size() - 1);
    }

    /** The segment from point index to point index + 1. */
    public LineSegment getSegment(final int index) {
        return new LineSegment(points.get(index), points.get(index + 1));
    }

    public SegmentCursor segments() {
        return new SegmentCursor() {
            private int index;

            public boolean ok() {
                // The path cannot change, so the count read here is the same on every call.
                return index < segmentCount();
            }

            public void next() {
                index++;
            }

            public LineSegment segment() {
                return getSegment(index);
            }
        };
    }
}

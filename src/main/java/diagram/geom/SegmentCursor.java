package diagram.geom;

/**
 * A forward cursor over line segments.
 */
public interface SegmentCursor {
    /**
     * Read segment() only while ok() is true; next() moves one segment on.
     */
    boolean ok();

    void next();

    LineSegment segment();
}

package f.x;

/**
 * The layout of an edge: its end points, each relative to the centre of its node, and its bends.
 */
public interface EdgeLayout {
    /** The source end, relative to the centre of the source node. */
    f.T.Point getSourceEnd();

    /** The target end, relative to the centre of the target node. */
    f.T.Point getTargetEnd();

    /** The number of bends. */
    int bendCount();

    /** The bend at the given index. */
    f.T.Point getBend(int index);
}

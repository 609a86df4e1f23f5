package f.x;

/**
 * The layout of an edge: its end points, each relative to the centre of its node, and its bends.
 */
public interface Y {
    /** The source end, relative to the centre of the source node. */
    f.T.I f_5();

    /** The target end, relative to the centre of the target node. */
    f.T.I U();

    /** The number of bends. */
    int f_4();

    /** The bend at the given index. */
    f.T.I f(int index);
}

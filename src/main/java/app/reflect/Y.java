package app.reflect;

/**
 * A graph edge under its short name; {@link Edge} implements it.
 */
public interface Y {
    /** The source node. */
    s f_6();

    /** The target node. */
    s U_4();

    /** True unless the edge is a self loop. */
    boolean f_7();
}

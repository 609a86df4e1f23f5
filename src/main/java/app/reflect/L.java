package app.reflect;

/**
 * A graph under its short name; {@link Graph} implements it.
 */
public interface L {
    /** A cursor over the nodes. */
    R f_21();

    /** A cursor over the edges. */
    J f_22();
}

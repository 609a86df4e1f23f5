package app.reflect;

/**
 * A node cursor under its short name; {@link NodeCursor} implements it.
 */
public interface R {
    /** True while the cursor is on a node. */
    boolean f_7();

    /** The current node. */
    s f_8();

    /** Moves to the next node. */
    void T();
}

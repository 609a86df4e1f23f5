package app.reflect;

/**
 * An edge cursor under its short name; {@link EdgeCursor} implements it.
 */
public interface J {
    /** True while the cursor is on an edge. */
    boolean f_7();

    /** The current edge. */
    Y f();

    /** Moves to the next edge. */
    void T();
}

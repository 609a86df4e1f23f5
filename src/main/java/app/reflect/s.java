package app.reflect;

/**
 * A graph node under its short name; {@link Node} implements it.
 */
public interface s {
}

package f.R;

/**
 * An object an {@link ObjectVisitor} accepts.
 */
public interface Visitable {
}

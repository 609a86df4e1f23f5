package f.x;

/**
 * Places an edge label of the given size for the given model parameter.
 */
public interface EdgeLabelModel {
    f.T.z f(f.T.z size, Y edge, tf source, tf target, Object parameter);
}

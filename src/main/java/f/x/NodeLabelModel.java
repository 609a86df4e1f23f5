package f.x;

/**
 * Places a node label of the given size for the given model parameter.
 */
public interface NodeLabelModel {
    f.T.z f(f.T.z size, tf node, Object parameter);
}

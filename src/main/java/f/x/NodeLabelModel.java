package f.x;

/**
 * Places a node label of the given size for the given model parameter.
 */
public interface NodeLabelModel {
    f.T.Rectangle getLabelPlacement(f.T.Rectangle size, NodeLayout node, Object parameter);
}

package f.x;

/**
 * Places an edge label of the given size for the given model parameter.
 */
public interface EdgeLabelModel {
    /**
     * The edge's end points are relative to the node centres, as EdgeLayout states.
     */
    f.T.Rectangle getLabelPlacement(f.T.Rectangle size, EdgeLayout edge, NodeLayout source, NodeLayout target,
            Object parameter);
}

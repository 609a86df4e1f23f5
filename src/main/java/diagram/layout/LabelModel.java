package diagram.layout;

import diagram.geom.OrientedRectangle;
import diagram.geom.Size;

/**
 * Places a label from a model parameter, and makes the parameter for a given box.
 */
public interface LabelModel {
    /** The box of an edge label of the given size for the parameter. */
    OrientedRectangle getLabelPlacement(Size size, EdgeLayout edge, NodeLayout source, NodeLayout target,
            Object parameter);

    /** The box of a node label of the given size for the parameter. */
    OrientedRectangle getLabelPlacement(Size size, NodeLayout node, Object parameter);

    /** The parameter that places an edge label at the given box. */
    Object createModelParameter(OrientedRectangle box, EdgeLayout edge, NodeLayout source, NodeLayout target);
}

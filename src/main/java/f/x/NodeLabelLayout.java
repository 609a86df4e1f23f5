package f.x;

/**
 * The layout of a node label: the model that places it, its box and the model's parameter.
 */
public interface NodeLabelLayout {
    NodeLabelModel getLabelModel();

    f.T.Rectangle getBox();

    Object getModelParameter();
}

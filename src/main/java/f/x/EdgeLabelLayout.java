package f.x;

/**
 * The layout of an edge label: the model that places it, its box and the model's parameter.
 */
public interface EdgeLabelLayout {
    EdgeLabelModel getLabelModel();

    f.T.Rectangle getBox();

    /**
     * Its meaning depends on the model from getLabelModel().
     */
    Object getModelParameter();
}

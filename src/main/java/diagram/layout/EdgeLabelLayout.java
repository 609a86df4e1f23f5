package diagram.layout;

/**
 * An edge label: its box, its model and its model parameter.
 */
public interface EdgeLabelLayout {
    LabelBox getLabel();

    LabelModel getLabelModel();

    /**
     * The parameter is opaque here; only the label model interprets it.
     */
    Object getModelParameter();

    void setModelParameter(Object parameter);
}

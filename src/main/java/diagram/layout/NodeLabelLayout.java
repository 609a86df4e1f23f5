package diagram.layout;

/**
 * A node label: its box, its model and its model parameter.
 */
public interface NodeLabelLayout {
    LabelBox getLabel();

    LabelModel getLabelModel();

    /**
     * No setter here, unlike EdgeLabelLayout.
     */
    Object getModelParameter();
}

/*
 * Bundles a label's box, its placement model and a model parameter, serving as both an edge and a
 * node label layout; only the parameter changes after construction.
 */
package diagram.layout;

/**
 * A label of an edge or a node.
 */
public class LabelLayout implements EdgeLabelLayout, NodeLabelLayout {
    private final LabelBox label;
    private final LabelModel model;
    /**
     * Opaque here; its meaning belongs to the label model.
     */
    private Object parameter;

    public LabelLayout(final LabelBox label, final LabelModel model, final Object parameter) {
        this.label = label;
        this.model = model;
        this.parameter = parameter;
    }

    public LabelBox getLabel() {
        return label;
    }

    public LabelModel getLabelModel() {
        return model;
    }

    public Object getModelParameter() {
        return parameter;
    }

    public void setModelParameter(final Object parameter) {
        this.parameter = parameter;
    }
}

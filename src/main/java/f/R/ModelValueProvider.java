/*
 * Binds one edge model to a ModelRealizer and resolves a value for a canvas item through the
 * realizer's static resolveValue, passing the realizer's current context.
 */
package f.R;

import f.graph.Edge;
import f.graph.Item;

class ModelValueProvider extends ModelAction {
    private final Edge model;
    private final ModelRealizer owner;

    ModelValueProvider(ModelRealizer owner, Edge model) {
        super(owner);
        this.owner = owner;
        this.model = model;
    }

    Object resolve(Item canvasItem) {
        return ModelRealizer.resolveValue(this.owner, ModelRealizer.getContext(this.owner), this.model, canvasItem);
    }
}

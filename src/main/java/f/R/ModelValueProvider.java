package f.R;

import f.graph.Edge;
import f.graph.Item;

/**
 * Resolves a value for a canvas item against a fixed model edge through the owning realizer.
 */
class ModelValueProvider extends ModelAction {
    private final Edge model;
    private final ModelRealizer this$0;

    ModelValueProvider(ModelRealizer r, Edge m) {
        super(r);
        this.this$0 = r;
        this.model = m;
    }

    Object resolve(Item canvasItem) {
        return ModelRealizer.resolveValue(this.this$0, ModelRealizer.getContext(this.this$0), this.model, canvasItem);
    }
}

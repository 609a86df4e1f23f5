package f.R;

/**
 * A deferred action bound to a realizer.
 */
abstract class ModelAction {
    /**
     * The realizer this action reads from, fixed for the action's life.
     */
    final ModelRealizer realizer;

    ModelAction(ModelRealizer realizer) {
        this.realizer = realizer;
    }

    /** Resolves the value for the given item. */
    abstract Object resolve(f.graph.Item item);
}

package f.R;

/**
 * A view of a graph. Creating a view makes it the view of its graph.
 */
public class fe {
    private final oi graph;

    public fe(oi graph) {
        this.graph = graph;
        graph.view = this;
    }

    public oi getGraph() {
        return graph;
    }

    /**
     * Redraws the view after its graph has changed. This view has no canvas of its own, so
     * there is nothing to redraw here.
     */
    public void updateView() {
    }
}

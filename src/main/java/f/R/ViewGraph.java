package f.R;

/**
 * A graph with its layout and the view that shows it.
 */
public class ViewGraph extends app.reflect.Graph {
    /**
     * One layout map for the life of the graph.
     */
    private final f.x.LayoutMap layout = new f.x.LayoutMap();
    /**
     * Null until a view is set.
     */
    GraphView view;

    /** The current layout; writing to it moves the graph's elements. */
    public f.x.LayoutMap getLayout() {
        return layout;
    }

    /** The view that shows this graph, or null. */
    public GraphView getView() {
        return view;
    }
}

package f.x;

/**
 * Holds a layout of a graph: node boxes, edge paths and their labels.
 */
public interface GraphLayout {
    /**
     * LayoutMap gives null here for a node that has no entry.
     */
    NodeLayout getNodeLayout(app.reflect.Node node);

    /** The labels of the node; null or an empty array if it has none. */
    NodeLabelLayout[] getNodeLabelLayouts(app.reflect.Node node);

    EdgeLayout getEdgeLayout(app.reflect.Edge edge);

    /** The labels of the edge; null or an empty array if it has none. */
    EdgeLabelLayout[] getEdgeLabelLayouts(app.reflect.Edge edge);
}

package f.x;

/**
 * Holds a layout of a graph: node boxes, edge paths and their labels.
 */
public interface fz {
    tf f_8(app.reflect.Node node);

    /** The labels of the node; null or an empty array if it has none. */
    f8[] f_7(app.reflect.Node node);

    Y f_9(app.reflect.Edge edge);

    /** The labels of the edge; null or an empty array if it has none. */
    fD[] f_10(app.reflect.Edge edge);
}

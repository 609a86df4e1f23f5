package f.graph;

/**
 * A node or an edge of a graph.
 */
public interface Item {
}

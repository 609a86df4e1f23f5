package f.R;

/**
 * Hands out edges to a traversal through its pending queue.
 */
interface EdgeIterator {
    /** True when an edge is waiting in the queue. */
    boolean hasMoreEdges();
}

/*
 * Feeds one node's edges into the GraphContext's shared pending queue, skipping self-loops and
 * edges whose target index is marked visited. Each hasMoreEdges call advances the node's edge
 * cursor, which starts at the first edge, only until something is pending.
 */
package f.R;

import f.graph.Edge;
import f.graph.EdgeCursor;
import f.graph.Node;

final class ItemIterator implements EdgeIterator {
    private final EdgeCursor iterator;
    private final GraphContext graphContext;

    ItemIterator(GraphContext context, Node node) {
        this.graphContext = context;
        this.iterator = node.edges();
        this.iterator.toFirst();
    }

    // Walks the cursor until an edge has been queued or the cursor is exhausted.
    @Override
    public boolean hasMoreEdges() {
        boolean debug = DebugFlags.enabled;
        boolean result;
        while (true) {
            if (this.iterator.isValid()) {
                result = this.graphContext.pendingEdges.isEmpty();
                if (debug) {
                    break;
                }
                // The cursor moves only while the queue is empty, so a call queues at most one
                // edge, and with edges already pending it reports true without moving.
                if (result) {
                    Edge next = this.iterator.current();
                    if (!next.isSelfLoop() && !this.graphContext.visited.get(next.target().index())) {
                        this.graphContext.enqueueEdge(next);
                    }
                    this.iterator.next();
                    if (!debug) {
                        continue;
                    }
                }
            }
            result = this.graphContext.pendingEdges.isEmpty();
            break;
        }
        // True whenever the queue holds any edge, including edges that were pending before this
        // call.
        return !result;
    }
}

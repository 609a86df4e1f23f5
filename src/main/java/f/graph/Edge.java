package f.graph;

/**
 * A graph edge as the f packages see it; app.reflect.Edge implements it.
 */
public interface Edge extends Item {
    /**
     * Whether the edge starts and ends at the same node.
     */
    boolean isSelfLoop();

    Node target();
}

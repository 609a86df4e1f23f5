package f.R;

import f.graph.Node;

/**
 * The result of a hit test at a world point: the node hit, or null.
 */
public final class HitInfo {
    private final Node hitNode;

    /**
     * A null node means the test hit nothing.
     */
    HitInfo(Node hitNode) {
        this.hitNode = hitNode;
    }

    /**
     * Null when no node was hit.
     */
    public Node getHitNode() {
        return this.hitNode;
    }
}

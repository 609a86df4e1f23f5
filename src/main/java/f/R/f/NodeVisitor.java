package f.R.f;

/**
 * Receives each node a walk visits.
 */
public interface NodeVisitor {
    /**
     * Called once for each node the walk reaches.
     */
    void visitNode(app.reflect.Node node);
}

package f.R.f;

/**
 * Receives each node a walk visits.
 */
public interface fM {
    void visitNode(app.reflect.Node node);
}

package f.f;

/**
 * Context that links a source view with a target view showing a copy of its graph.
 */
public interface ViewContext {
}

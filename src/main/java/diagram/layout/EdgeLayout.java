package diagram.layout;

import diagram.geom.Path;

/**
 * The route of an edge as a label model sees it.
 */
public class EdgeLayout {
    /**
     * The path is immutable, so this layout keeps the route it was made with.
     */
    private final Path path;

    public EdgeLayout(final Path path) {
        this.path = path;
    }

    public Path getPath() {
        return path;
    }
}

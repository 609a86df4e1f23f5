package diagram.layout;

/**
 * The box of a node: top left corner, width and height.
 */
public class NodeLayout {
    private final double x;
    private final double y;
    private final double width;
    private final double height;

    public NodeLayout(final double x, final double y, final double width, final double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}

/*
 * Holds an immutable width and height, given to label models to size a label's box.
 */
package diagram.geom;

/**
 * A width and a height.
 */
public final class Size {
    private final double width;
    private final double height;

    public Size(final double width, final double height) {
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}

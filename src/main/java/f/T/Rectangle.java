package f.T;

/**
 * A rectangle given by its x, y, width and height. A label box serves as its own size and its own
 * bounding box.
 */
public class Rectangle {
    public double x;
    public double y;
    public double width;
    public double height;

    public Rectangle(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** The bounding box: this rectangle. */
    public Rectangle getBoundingBox() {
        // This rectangle itself, so changes to the result change it.
        return this;
    }

    /** The size: this rectangle, of which only the width and height count. */
    public Rectangle getSize() {
        // This rectangle itself; x and y are not cleared.
        return this;
    }
}

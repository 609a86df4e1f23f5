/*
 * Pairs a label's fixed size with an oriented box that can be replaced.
 */
package diagram.layout;

import diagram.geom.OrientedRectangle;
import diagram.geom.Size;

/**
 * A label's size and its current box.
 */
public class LabelBox {
    private final Size size;
    /**
     * Null until setOrientedBox assigns it; the only mutable field.
     */
    private OrientedRectangle box;

    public LabelBox(final Size size) {
        this.size = size;
    }

    public Size getSize() {
        return size;
    }

    public void setOrientedBox(final OrientedRectangle box) {
        this.box = box;
    }
}

package diagram.layout;

import diagram.geom.Rectangle;

/**
 * The box of a node: top left corner, width and height.
 */
public class NodeLayout extends Rectangle {

    /**
     * getMaxX and getMaxY give the right and bottom sides of the box.
     */
    public NodeLayout(final double x, final double y, final double width, final double height) {
        super(x, y, width, height);
    }
}

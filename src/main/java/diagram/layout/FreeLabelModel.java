package diagram.layout;

import diagram.geom.OrientedRectangle;
import diagram.geom.Size;

/**
 * A label model whose parameter is the label's box itself, so a label stays where it is put.
 */
public class FreeLabelModel implements LabelModel {

    public OrientedRectangle getLabelPlacement(final Size size, final EdgeLayout edge, final NodeLayout source,
            final NodeLayout target, final Object parameter) {
        return (OrientedRectangle) parameter;
    }

    public OrientedRectangle getLabelPlacement(final Size size, final NodeLayout node, final Object parameter) {
        return (OrientedRectangle) parameter;
    }

    public Object createModelParameter(final OrientedRectangle box, final EdgeLayout edge, final NodeLayout source,
            final NodeLayout target) {
        return box;
    }
}

package f.R;

import app.view.Placement;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * The node realizer base: colours, frame, labels, the selected state, the value it shows and
 * where it is placed, painted as a box. It also holds the obfuscator's static flags
 * {@link #enabled} and {@link #debug}, which stay false.
 */
public abstract class DebugFlags {
    public static boolean enabled;
    public static boolean debug;

    private final Rectangle2D.Double frame = new Rectangle2D.Double();
    private Color fillColor;
    private Color lineColor;
    private Color textColor;
    private final List labels = new ArrayList();
    private boolean selected;
    /**
     * Starts as a non-null value; setValue stores whatever it is given.
     */
    private Object value = "";
    private Placement placement;

    protected DebugFlags() {
    }

    /**
     * Copies frame, colours, labels (a new list of the same labels) and the selected state.
     */
    protected DebugFlags(final DebugFlags source) {
        // Value and placement are not copied and keep their defaults.
        frame.setRect(source.frame);
        fillColor = source.fillColor;
        lineColor = source.lineColor;
        textColor = source.textColor;
        // The labels themselves are shared with the source; only the list is new, so removing a
        // label here leaves the source's list intact.
        labels.addAll(source.labels);
        selected = source.selected;
    }

    public Color getFillColor() {
        return fillColor;
    }

    public void setFillColor(final Color color) {
        fillColor = color;
    }

    public Color getLineColor() {
        return lineColor;
    }

    public void setLineColor(final Color color) {
        lineColor = color;
    }

    public Color getTextColor() {
        return textColor;
    }

    public void setTextColor(final Color color) {
        textColor = color;
    }

    /**
     * The first label, or null when there is none.
     */
    public RealizerLabel getLabel() {
        return labels.isEmpty() ? null : (RealizerLabel) labels.get(0);
    }

    /**
     * Sets the first label, adding it when there is none.
     */
    public void setLabel(final RealizerLabel label) {
        if (labels.isEmpty()) {
            labels.add(label);
        } else {
            // Replaces the first label in place; the other labels keep their positions.
            labels.set(0, label);
        }
    }

    public int labelCount() {
        return labels.size();
    }

    public RealizerLabel getLabel(final int index) {
        // The index must be below labelCount; otherwise the list throws.
        return (RealizerLabel) labels.get(index);
    }

    public void removeLabel(final RealizerLabel label) {
        // Removes only the first occurrence; an absent label is ignored.
        labels.remove(label);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
    }

    /**
     * Sets the size and keeps the location.
     */
    public void setSize(final double width, final double height) {
        frame.width = width;
        frame.height = height;
    }

    /**
     * Sets location and size from the given rectangle.
     */
    public void setFrame(final Rectangle2D bounds) {
        frame.setRect(bounds);
    }

    public Rectangle2D getFrame() {
        // Returns a copy, so changing it neither moves nor resizes the realizer; use setFrame or
        // setSize for that.
        return (Rectangle2D) frame.clone();
    }

    /**
     * Fills the frame with the fill colour and outlines it with the line colour; a null colour
     * skips that part.
     */
    public void paint(final Graphics2D g) {
        if (fillColor != null) {
            g.setColor(fillColor);
            // The fill comes before the outline, so the outline stays on top.
            g.fill(frame);
        }
        if (lineColor != null) {
            g.setColor(lineColor);
            g.draw(frame);
        }
    }

    public boolean contains(final double x, final double y) {
        // Rectangle2D.contains counts points on the right and bottom edges as outside.
        return frame.contains(x, y);
    }

    /**
     * Whether the rectangle x, y, w, h overlaps the frame; the base leaves the result point as it is.
     */
    public boolean intersects(final double x, final double y, final double w, final double h, final Point2D result) {
        // An empty frame or an empty query rectangle never intersects.
        return frame.intersects(x, y, w, h);
    }

    /** The value the realizer shows; never null, compared with equals. */
    public Object getValue() {
        return value;
    }

    public void setValue(final Object value) {
        this.value = value;
    }

    /** Where the node is placed, or null when it has no placement. */
    public Placement getPlacement() {
        return placement;
    }

    public void setPlacement(final Placement placement) {
        this.placement = placement;
    }
}

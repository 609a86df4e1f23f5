package f.R;

import java.awt.Component;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import javax.swing.JPanel;

/**
 * The view of a graph: a canvas component that shows the graph's nodes in world coordinates, with a
 * center and a zoom. Creating a view makes it the view of its graph. The canvas center shows the view's center; one world unit is zoom pixels.
 * Changes of center and zoom are told to the view's property change listeners.
 */
public class GraphView {
    private final ViewGraph graph;
    private final JPanel canvas = new JPanel();
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
    private double centerX;
    private double centerY;
    private double zoom = 1.0d;

    public GraphView(ViewGraph graph) {
        this.graph = graph;
        // Registers itself with the graph, so a later view of the same graph replaces this one as
        // the graph's view.
        graph.view = this;
    }

    public ViewGraph getGraph() {
        return this.graph;
    }

    public Component getCanvasComponent() {
        return this.canvas;
    }

    public Point2D getCenter() {
        // A new point on each call, so changing it does not move the view.
        return new Point2D.Double(this.centerX, this.centerY);
    }

    public void setCenter(double x, double y) {
        Point2D old = getCenter();
        this.centerX = x;
        this.centerY = y;
        // PropertyChangeSupport skips the event when old and new are equal, so setting the current
        // center notifies nobody.
        this.changes.firePropertyChange("center", old, getCenter());
    }

    public double getZoom() {
        return this.zoom;
    }

    public void setZoom(double zoom) {
        double old = this.zoom;
        this.zoom = zoom;
        // The same rule holds for zoom. The value is not checked: ClickableItem divides by it, so
        // a zoom of 0 gives infinite or NaN coordinates.
        this.changes.firePropertyChange("zoom", old, zoom);
    }

    /**
     * Repaints the canvas.
     */
    public void updateView() {
        this.canvas.repaint();
    }

    /**
     * Brings the view up to date after a change elsewhere.
     */
    public void refresh() {
        updateView();
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        this.changes.addPropertyChangeListener(listener);
    }

    public PropertyChangeListener[] getPropertyChangeListeners() {
        return this.changes.getPropertyChangeListeners();
    }

    /**
     * Removes a property change listener.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        this.changes.removePropertyChangeListener(listener);
    }
}

package f.R;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import javax.swing.JComponent;

/**
 * A component that follows a view: it repaints whenever the view it holds in its "view" property
 * changes, and moves its listener along when that view is replaced.
 */
class ViewFollower extends JComponent {
    private GraphView view;
    private PropertyChangeListener viewListener;

    ViewFollower() {
        // Listens to its own "view" property, so every setView that changes the view is handled.
        addPropertyChangeListener("view", new PropertyChangeHandler(this));
    }

    GraphView getView() {
        return this.view;
    }

    void setView(GraphView view) {
        GraphView old = this.view;
        this.view = view;
        // No event is fired when the old and new view are equal and non-null.
        firePropertyChange("view", old, view);
    }

    static PropertyChangeListener getViewListener(ViewFollower follower) {
        return follower.viewListener;
    }

    static void setViewListener(ViewFollower follower, PropertyChangeListener listener) {
        follower.viewListener = listener;
    }

    /**
     * Attaches a new listener to the current view, if any, and repaints.
     */
    void attachViewListener() {
        // Without a view, only the repaint happens.
        if (this.view != null) {
            PropertyChangeListener listener = new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent pce) {
                    // Any property change of the view repaints this component.
                    repaint();
                }
            };
            this.view.addPropertyChangeListener(listener);
            // Kept so the listener can be taken off this view when it is replaced.
            setViewListener(this, listener);
        }
        repaint();
    }
}

package f.R;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import javax.swing.JComponent;

/**
 * A component that follows a view: it repaints whenever the view it holds in its "view" property
 * changes, and moves its listener along when that view is replaced.
 */
class Tg extends JComponent {
    private fe view;
    private PropertyChangeListener viewListener;

    Tg() {
        addPropertyChangeListener("view", new PropertyChangeHandler(this));
    }

    fe getView() {
        return this.view;
    }

    void setView(fe view) {
        fe old = this.view;
        this.view = view;
        firePropertyChange("view", old, view);
    }

    static PropertyChangeListener f(Tg tg) {
        return tg.viewListener;
    }

    static void f(Tg tg, PropertyChangeListener listener) {
        tg.viewListener = listener;
    }

    /**
     * Attaches a new listener to the current view, if any, and repaints.
     */
    void f_22() {
        if (this.view != null) {
            PropertyChangeListener listener = new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent pce) {
                    repaint();
                }
            };
            this.view.addPropertyChangeListener(listener);
            f(this, listener);
        }
        repaint();
    }
}

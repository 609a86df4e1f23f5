package f.R;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Redraws a view after each frame of a renderer's animation.
 */
class ViewRepainter implements ActionListener {
    private final GraphView view;

    ViewRepainter(GraphRenderer renderer, GraphView view) {
        this.view = view;
    }

    public void actionPerformed(ActionEvent e) {
        // Without a view, a frame redraws nothing.
        if (view != null) {
            view.updateView();
        }
    }
}

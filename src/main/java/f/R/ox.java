package f.R;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Redraws a view after each frame of a renderer's animation.
 */
class ox implements ActionListener {
    private final fe view;

    ox(GraphRenderer renderer, fe view) {
        this.view = view;
    }

    public void actionPerformed(ActionEvent e) {
        if (view != null) {
            view.updateView();
        }
    }
}

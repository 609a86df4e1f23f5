package f.t;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays an animation on the calling thread and tells its frame listeners after each frame and once
 * more after the end.
 */
public class AnimationPlayer {
    /**
     * Sleep between frames, so at most about 50 frames per second.
     */
    private static final long FRAME_MILLIS = 20;

    private final List<ActionListener> listeners = new ArrayList<ActionListener>();
    private app.reflect.Graph graph;

    /** Sets the graph that the animation changes; its changes are told as one batch (12 ... 13). */
    public void setGraph(app.reflect.Graph graph) {
        this.graph = graph;
    }

    /** Adds a listener that is told after each frame. */
    public void addFrameListener(ActionListener listener) {
        listeners.add(listener);
    }

    /** Plays the animation and returns when it has ended. */
    public void play(Animation animation) {
        // The pre event here and the post event at the end bracket all graph changes of the
        // animation as one batch.
        if (graph != null) {
            graph.firePreEvent();
        }
        animation.refresh();
        final long duration = animation.getDuration();
        final long start = System.currentTimeMillis();
        double t = 0;
        while (t < 1) {
            final long elapsed = System.currentTimeMillis() - start;
            // A duration of zero or less jumps straight to 1 and never divides by zero; 100 ms
            // elapsed of 400 gives t = 0.25.
            t = duration > 0 ? Math.min(1d, (double) elapsed / duration) : 1d;
            animation.setScale(t);
            fireFrame();
            // No sleep after the last frame.
            if (t < 1) {
                try {
                    Thread.sleep(FRAME_MILLIS);
                } catch (InterruptedException e) {
                    // The animation is cut short: the next frame is the last.
                    Thread.currentThread().interrupt();
                    animation.setScale(1d);
                    t = 1;
                }
            }
        }
        animation.dispose();
        // This extra frame after dispose lets listeners see the state that dispose leaves.
        fireFrame();
        if (graph != null) {
            graph.firePostEvent();
        }
    }

    /**
     * Tells listeners in the order they were added, with a null command.
     */
    private void fireFrame() {
        final ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null);
        for (final ActionListener listener : listeners) {
            listener.actionPerformed(event);
        }
    }
}

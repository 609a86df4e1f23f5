package f.R;

import f.event.EventSource;

/**
 * Keeps a view up to date with an event source: an event of type 4 refreshes the view.
 */
class ViewportContext {
    final GraphView target;

    ViewportContext(GraphView target, EventSource source) {
        this.target = target;
        // The source keeps this listener, and so this context, from construction on.
        source.addListener(new RefreshListener(this));
    }
}

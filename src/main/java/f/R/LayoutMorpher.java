package f.R;

import java.awt.Component;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Map;

/**
 * Moves the graph of a manager from its current layout to the layout of a holder: refresh() takes
 * the start layout, setScale(double) places every node box, edge end and bend at the given fraction
 * of the way, and dispose() places them exactly on the target and lets go of the layouts. With the
 * viewport setting on, the manager's view moves along by the same fraction to the viewport that
 * shows the target layout.
 */
class LayoutMorpher {
    final ViewGraph graph;
    final GraphView view;
    private final GraphRenderer owner;
    private f.x.GraphLayout target;
    /**
     * The start layouts; refresh() fills them and dispose() drops them.
     */
    private Map<app.reflect.Node, f.x.NodeLayout> startNodes = new HashMap<app.reflect.Node, f.x.NodeLayout>();
    private Map<app.reflect.Edge, f.x.EdgeLayout> startEdges = new HashMap<app.reflect.Edge, f.x.EdgeLayout>();

    private boolean hint;
    private app.reflect.Node node;
    private boolean enabled = true;
    private long duration;
    private boolean preserveEdgePaths;
    private boolean adjustViewport;
    private boolean smooth = true;
    private Point2D startCenter;
    private double startZoom;
    // The target's bounds as the owner computes them, or null when the view is not to move.
    private Rectangle2D viewBounds;
    private double viewZoom;

    /**
     * The view is read once here; a view the manager gets later is not followed.
     */
    LayoutMorpher(ViewGraph manager, f.x.GraphLayout layoutHolder, GraphRenderer owner) {
        this.graph = manager;
        this.view = manager.getView();
        this.target = layoutHolder;
        this.owner = owner;
    }

    /** Whether the animation starts from the node layout hint. */
    void setHint(boolean hint) {
        this.hint = hint;
    }

    void setNode(app.reflect.Node node) {
        this.node = node;
    }

    /** Whether the change is animated; if not, every frame shows the target layout. */
    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    void setDuration(long duration) {
        this.duration = duration;
    }

    void setPreserveEdgePaths(boolean preserveEdgePaths) {
        this.preserveEdgePaths = preserveEdgePaths;
    }

    void setAdjustViewport(boolean adjustViewport) {
        this.adjustViewport = adjustViewport;
    }

    /** Whether the movement eases in and out instead of keeping one speed. */
    void setSmooth(boolean smooth) {
        this.smooth = smooth;
    }

    /** Takes the current layout as the start. */
    void refresh() {
        final f.x.LayoutMap layout = graph.getLayout();
        for (app.reflect.NodeCursor nc = graph.nodes(); nc.isValid(); nc.advance()) {
            // A second refresh() overwrites each node's start but keeps entries of nodes no longer
            // in the graph.
            startNodes.put(nc.node(), layout.getNodeLayout(nc.node()));
        }
        for (app.reflect.EdgeCursor ec = graph.edges(); ec.isValid(); ec.advance()) {
            startEdges.put(ec.current(), layout.getEdgeLayout(ec.current()));
        }
        // Without a view, viewBounds stays null and the viewport never moves.
        if (view != null) {
            startCenter = view.getCenter();
            startZoom = view.getZoom();
            final Rectangle2D bounds = owner.computeBounds(graph, target, new Rectangle2D.Double(0, 0, -1, -1));
            // The zoom at which the bounds fit the canvas; a canvas without a size keeps the zoom.
            final Component canvas = view.getCanvasComponent();
            // Example: a canvas of 800 by 600 and bounds of 400 by 200 give min(2, 3) = 2.
            viewZoom = canvas.getWidth() > 0 && canvas.getHeight() > 0
                ? Math.min(canvas.getWidth() / bounds.getWidth(), canvas.getHeight() / bounds.getHeight())
                : startZoom;
            // An empty target has bounds of negative width and leaves the view alone.
            viewBounds = bounds.getWidth() < 0d ? null : bounds;
        }
    }

    /** Places the graph at the given fraction (0 to 1) of the way to the target. */
    void setScale(double t) {
        // After dispose() this does nothing.
        if (target == null) {
            return;
        }
        if (!enabled) {
            // Disabled, every frame is the final frame.
            place(1d);
        } else {
            // Smoothstep: 0.25 becomes 0.15625, 0.5 stays 0.5, and 0 and 1 stay put, so the ends
            // match.
            place(smooth ? t * t * (3d - 2d * t) : t);
        }
    }

    /** Places the graph exactly on the target and lets go of both layouts. */
    void dispose() {
        // Finish on the target before the layouts are dropped; a second dispose() changes nothing.
        if (target != null) {
            place(1d);
        }
        target = null;
        // With the maps gone, refresh() can no longer be used on this morpher.
        startNodes = null;
        startEdges = null;
    }

    private void place(double t) {
        final f.x.LayoutMap layout = graph.getLayout();
        for (app.reflect.NodeCursor nc = graph.nodes(); nc.isValid(); nc.advance()) {
            final f.x.NodeLayout to = target.getNodeLayout(nc.node());
            // Elements the target does not lay out are left where they are.
            if (to == null) {
                continue;
            }
            // A node without a start box jumps to its target.
            final f.x.NodeLayout from = startNodes.get(nc.node()) != null ? startNodes.get(nc.node()) : to;
            layout.setNodeLayout(nc.node(), lerp(from.getX(), to.getX(), t), lerp(from.getY(), to.getY(), t),
                lerp(from.getWidth(), to.getWidth(), t), lerp(from.getHeight(), to.getHeight(), t));
        }
        for (app.reflect.EdgeCursor ec = graph.edges(); ec.isValid(); ec.advance()) {
            final f.x.EdgeLayout to = target.getEdgeLayout(ec.current());
            if (to == null) {
                continue;
            }
            final f.x.EdgeLayout from = startEdges.get(ec.current()) != null ? startEdges.get(ec.current()) : to;
            // Each target bend starts from the start bend of the same index; bends the start path
            // lacks start from its last bend, or, without any, where they end.
            final f.T.Point[] bends = new f.T.Point[to.bendCount()];
            for (int i = 0; i < bends.length; i++) {
                // Example: one start bend and three target bends; bends 1 and 2 both grow out of
                // start bend 0.
                final f.T.Point start = i < from.bendCount() ? from.getBend(i)
                    : from.bendCount() > 0 ? from.getBend(from.bendCount() - 1) : to.getBend(i);
                bends[i] = lerp(start, to.getBend(i), t);
            }
            layout.setEdgeLayout(ec.current(), lerp(from.getSourceEnd(), to.getSourceEnd(), t),
                lerp(from.getTargetEnd(), to.getTargetEnd(), t), bends);
        }
        // viewBounds is null without a view or with an empty target, so the view is then left
        // alone.
        if (adjustViewport && viewBounds != null) {
            view.setCenter(lerp(startCenter.getX(), viewBounds.getCenterX(), t),
                lerp(startCenter.getY(), viewBounds.getCenterY(), t));
            view.setZoom(lerp(startZoom, viewZoom, t));
        }
    }

    private static f.T.Point lerp(f.T.Point from, f.T.Point to, double t) {
        // At 1 or more the target point itself is returned, not a copy.
        return t >= 1d ? to : new f.T.Point(lerp(from.x, to.x, t), lerp(from.y, to.y, t));
    }

    // At 1 the target value itself, so that the end is exact.
    private static double lerp(double from, double to, double t) {
        return t >= 1d ? to : from + (to - from) * t;
    }
}

package f.R;

import f.t.Animations;

import java.awt.geom.Rectangle2D;

/**
 * Animates the change from the current layout of a graph to the layout
 * given by a layout holder. The settings of this class are passed on to
 * the controller created by {@link #initialize}.
 */
public class GraphRenderer implements f.t.Animation
{
    /**
     * These defaults must match the values given in the getter documentation.
     */
    private static final boolean DEFAULT_ENABLED = true;
    private static final boolean DEFAULT_SMOOTH = true;
    private static final long DEFAULT_DURATION = 300;

    private boolean animated;
    private long duration = DEFAULT_DURATION;
    private app.reflect.Node node;
    private boolean selected;
    private boolean enabled = DEFAULT_ENABLED;
    private boolean smooth = DEFAULT_SMOOTH;
    private boolean fast = true;

    private LayoutMorpher controller;

    /**
     * Initializes a new instance of this class.
     */
    public GraphRenderer()
    {
    }

    /**
     * Initializes a new instance of this class for the given manager and layout holder.
     */
    public GraphRenderer(ViewGraph manager, f.x.GraphLayout layoutHolder)
    {
        initialize(manager, layoutHolder);
    }

    /**
     * Gets a value indicating whether the change is animated.
     * The default value of this property is <code>true</code>.
     * @see #setEnabled
     * @see #getDuration
     */
    public boolean getEnabled()
    {
        return this.enabled;
    }

    /**
     * Enables or disables the animation.
     * @see #getEnabled
     * @see #setDuration
     */
    public void setEnabled(boolean enable)
    {
        this.enabled = enable;
        // Each setter also forwards the new value to a controller that is already attached;
        // otherwise the value only takes effect at the next initialize.
        if (controller != null)
            controller.setEnabled(enable);
    }

    /**
     * Gets the duration of the animation.
     * The default value of this property is 300.
     */
    public long getDuration()
    {
        return duration;
    }

    /**
     * Sets the duration of the animation.
     * @see #getDuration
     */
    public void setDuration(long duration)
    {
        this.duration = duration;
        if (controller != null)
            controller.setDuration(duration);
    }

    /**
     * Gets the node passed on to the controller.
     */
    public app.reflect.Node getNode()
    {
        return node;
    }

    /**
     * Sets the specified node.
     */
    public void setNode(app.reflect.Node node)
    {
        this.node = node;
        if (controller != null)
            controller.setNode(node);
    }

    /**
     * Determines whether or not the paths of edges are preserved.
     */
    public boolean getSelected()
    {
        return this.selected;
    }

    /**
     * Sets whether or not the paths of edges are preserved.
     * @see #getSelected
     */
    public void setSelected(boolean preserveEdgePaths)
    {
        this.selected = preserveEdgePaths;
        if (controller != null)
            controller.setPreserveEdgePaths(preserveEdgePaths);
    }

    /**
     * Refreshes the controller, if one is attached.
     */
    public void refresh()
    {
        if (controller != null)
            controller.refresh();
    }

    /**
     * Computes the bounding box of all nodes, edges and their labels.
     */
    protected Rectangle2D computeBounds(app.reflect.Graph graph, f.x.GraphLayout layout, Rectangle2D bounds)
    {
        {
            final app.reflect.NodeCursor np = graph.nodes();
            while (np.isValid())
            {
                final f.x.NodeLayout data = layout.getNodeLayout(np.node());
                // include node bounds
                if (bounds.getWidth() < 0d)
                {
                    bounds.setFrame(data.getX(), data.getY(), data.getWidth(), data.getHeight());
                }
                bounds.add(data.getX(), data.getY());
                bounds.add(data.getX() + data.getWidth(), data.getY() + data.getHeight());
                // include label bounds
                final f.x.NodeLabelLayout[] labels = layout.getNodeLabelLayouts(np.node());
                // Nodes without labels return null or an empty array, and both are skipped.
                if(labels != null && labels.length > 0) {
                    for (int i = 0; i < labels.length; i++) {
                        f.T.Rectangle labelBox =
                            labels[i].getLabelModel().getLabelPlacement(
                            labels[i].getBox().getSize(), data,
                            labels[i].getModelParameter()).getBoundingBox();
                        bounds.add(labelBox.x, labelBox.y);
                        bounds.add(labelBox.x + labelBox.width, labelBox.y + labelBox.height);
                    }
                }
                // Advances the cursor; without this call the loop would never end.
                np.advance();
            }
        }
        {
            final app.reflect.EdgeCursor ec = graph.edges();
            while (ec.isValid())
            {
                final f.x.EdgeLabelLayout[] elabels = layout.getEdgeLabelLayouts(ec.current());
                final f.x.EdgeLayout el = layout.getEdgeLayout(ec.current());
                final f.x.NodeLayout sourceBox = layout.getNodeLayout(ec.current().source());
                final f.x.NodeLayout targetBox = layout.getNodeLayout(ec.current().target());
                // Edge ends are placed relative to the centres of their source and target nodes,
                // using the two offsets from el.
                bounds.add(sourceBox.getX() + 0.5 * sourceBox.getWidth()+el.getSourceEnd().x,
                    sourceBox.getY() + 0.5 * sourceBox.getHeight()+el.getSourceEnd().y);
                bounds.add(targetBox.getX() + 0.5 * targetBox.getWidth()+el.getTargetEnd().x,
                    targetBox.getY() + 0.5 * targetBox.getHeight()+el.getTargetEnd().y);
                // Every bend point of the edge is added to the bounds.
                for (int i = 0; i < el.bendCount(); i++)
                {
                    final f.T.Point b = el.getBend(i);
                    bounds.add(b.x, b.y);
                }
                if(elabels != null && elabels.length > 0) {
                    for (int i = 0; i < elabels.length; i++) {
                        f.T.Rectangle edgeLabelBox =
                            elabels[i].getLabelModel().getLabelPlacement(
                            elabels[i].getBox().getSize(), el,
                            sourceBox, targetBox,
                            elabels[i].getModelParameter()).getBoundingBox();
                        bounds.add(edgeLabelBox.x, edgeLabelBox.y);
                        bounds.add(edgeLabelBox.x + edgeLabelBox.width, edgeLabelBox.y + edgeLabelBox.height);
                    }
                }
                ec.advance();
            }
        }
        return bounds;
    }

    /**
     * Passes the given scale limit to the controller, if one is attached.
     */
    public void setScale(double scalePosLimit)
    {
        if (controller != null)
        {
            controller.setScale(scalePosLimit);
        }
    }

    /**
     * Disposes the attached controller and detaches it from this renderer.
     */
    public void dispose()
    {
        if (controller != null)
        {
            controller.dispose();
            // The reference is cleared so that later setters and apply do nothing until a new
            // controller is attached.
            controller = null;
        }
    }

    /**
     * Applies the change through the attached manager and view.
     * If the animation is enabled, this renderer is wrapped before it is applied.
     */
    public void apply()
    {
        if (controller != null)
        {
            final ViewGraph manager = controller.graph;
            final GraphView view = controller.view;

            final f.t.AnimationPlayer player = new f.t.AnimationPlayer();
            player.setGraph(manager);
            player.addFrameListener(new ViewRepainter(this, view));
            // When enabled, the renderer is wrapped by Animations.wrap before it is applied;
            // otherwise it is applied directly.
            if (enabled)
            {
                player.play(Animations.wrap(this));
            }
            else
            {
                player.play(this);
            }
        }
    }

    /**
     * Attaches the renderer to the specified graph manager and applies
     * the change between the current layout and the one specified by the layout
     * holder.
     */
    public void attach(ViewGraph manager, f.x.GraphLayout layoutHolder)
    {
        // The controller must exist before apply runs, because apply does nothing without one.
        initialize(manager, layoutHolder);
        apply();
    }

    protected void initialize(ViewGraph manager, f.x.GraphLayout layoutHolder)
    {
        // Replaces any earlier controller without disposing it, then copies every current setting
        // onto the new one.
        this.controller = new LayoutMorpher(manager, layoutHolder, this);
        this.controller.setHint(getAnimated());
        this.controller.setNode(getNode());
        this.controller.setEnabled(getEnabled());
        this.controller.setDuration(getDuration());
        this.controller.setPreserveEdgePaths(getSelected());
        this.controller.setAdjustViewport(getFast());
        this.controller.setSmooth(getSmooth());
    }

    /**
     * Gets whether the animation starts from the node layout hint.
     */
    public boolean getAnimated()
    {
        return this.animated;
    }

    /**
     * Sets whether the animation starts from the node layout hint.
     */
    public void setAnimated(boolean animateToNodeLayoutHint)
    {
        this.animated = animateToNodeLayoutHint;
        if (controller != null)
            controller.setHint(animateToNodeLayoutHint);
    }

    /**
     * Gets a value indicating whether the viewport is adjusted during the animation.
     * The default value of this property is <code>true</code>.
     */
    public boolean getFast()
    {
        return fast;
    }

    /**
     * Specifies whether the viewport is adjusted during the animation.
     */
    public void setFast(boolean fastButExpensiveViewportChanges)
    {
        this.fast = fastButExpensiveViewportChanges;
        if (controller != null)
            controller.setAdjustViewport(fastButExpensiveViewportChanges);
    }

    /**
     * Gets a value indicating whether to use a smoothed animation.
     * The default value of this property is <code>true</code>.
     */
    public boolean getSmooth()
    {
        return smooth;
    }

    /**
     * Specifies whether to use a smoothed animation.
     */
    public void setSmooth(boolean smooth)
    {
        this.smooth = smooth;
        if (controller != null)
        {
            controller.setSmooth(smooth);
        }
    }
}

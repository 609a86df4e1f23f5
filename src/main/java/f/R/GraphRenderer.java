package f.R;

import f.t.f_2;

import java.awt.geom.Rectangle2D;

/**
 * Animates the change from the current layout of a graph to the layout
 * given by a layout holder. The settings of this class are passed on to
 * the controller created by {@link #initialize}.
 */
public class GraphRenderer implements f.t.Q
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

    private ez controller;

    /**
     * Initializes a new instance of this class.
     */
    public GraphRenderer()
    {
    }

    /**
     * Initializes a new instance of this class for the given manager and layout holder.
     */
    public GraphRenderer(oi manager, f.x.fz layoutHolder)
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
            controller.t(enable);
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
            controller.f(duration);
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
            controller.f(node);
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
            controller.L(preserveEdgePaths);
    }

    /**
     * Refreshes the controller, if one is attached.
     */
    public void refresh()
    {
        if (controller != null)
            controller.f();
    }

    /**
     * Computes the bounding box of all nodes, edges and their labels.
     */
    protected Rectangle2D computeBounds(app.reflect.Graph graph, f.x.fz layout, Rectangle2D bounds)
    {
        {
            final app.reflect.NodeCursor np = graph.nodes();
            while (np.isValid())
            {
                final f.x.tf data = layout.f_8(np.node());
                // include node bounds
                if (bounds.getWidth() < 0d)
                {
                    bounds.setFrame(data.L(), data.f(), data.t(), data.U());
                }
                bounds.add(data.L(), data.f());
                bounds.add(data.L() + data.t(), data.f() + data.U());
                // include label bounds
                final f.x.f8[] labels = layout.f_7(np.node());
                // Nodes without labels return null or an empty array, and both are skipped.
                if(labels != null && labels.length > 0) {
                    for (int i = 0; i < labels.length; i++) {
                        f.T.z labelBox =
                            labels[i].f_5().f(
                            labels[i].f().f_5(), data,
                            labels[i].f_6()).f();
                        bounds.add(labelBox.L, labelBox.T);
                        bounds.add(labelBox.L + labelBox.f_3, labelBox.T + labelBox.U);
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
                final f.x.fD[] elabels = layout.f_10(ec.current());
                final f.x.Y el = layout.f_9(ec.current());
                final f.x.tf sourceBox = layout.f_8(ec.current().source());
                final f.x.tf targetBox = layout.f_8(ec.current().target());
                // Edge ends are placed relative to the centres of their source and target nodes,
                // using the two offsets from el.
                bounds.add(sourceBox.L() + 0.5 * sourceBox.t()+el.f_5().U,
                    sourceBox.f() + 0.5 * sourceBox.U()+el.f_5().t);
                bounds.add(targetBox.L() + 0.5 * targetBox.t()+el.U().U,
                    targetBox.f() + 0.5 * targetBox.U()+el.U().t);
                // Every bend point of the edge is added to the bounds.
                for (int i = 0; i < el.f_4(); i++)
                {
                    final f.T.I b = el.f(i);
                    bounds.add(b.U, b.t);
                }
                if(elabels != null && elabels.length > 0) {
                    for (int i = 0; i < elabels.length; i++) {
                        f.T.z edgeLabelBox =
                            elabels[i].f_4().f(
                            elabels[i].f().f_5(), el,
                            sourceBox, targetBox,
                            elabels[i].f_6()).f();
                        bounds.add(edgeLabelBox.L, edgeLabelBox.T);
                        bounds.add(edgeLabelBox.L + edgeLabelBox.f_3, edgeLabelBox.T + edgeLabelBox.U);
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
            controller.f(scalePosLimit);
        }
    }

    /**
     * Disposes the attached controller and detaches it from this renderer.
     */
    public void dispose()
    {
        if (controller != null)
        {
            controller.U();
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
            final oi manager = controller.d;
            final fe view = controller.f_3;

            final f.t.x cc = new f.t.x();
            cc.f(manager);
            cc.f(new ox(this, view));
            // When enabled, the renderer is wrapped by f_2.U before it is applied; otherwise it is
            // applied directly.
            if (enabled)
            {
                cc.U(f_2.U(this));
            }
            else
            {
                cc.U(this);
            }
        }
    }

    /**
     * Attaches the renderer to the specified graph manager and applies
     * the change between the current layout and the one specified by the layout
     * holder.
     */
    public void attach(oi manager, f.x.fz layoutHolder)
    {
        // The controller must exist before apply runs, because apply does nothing without one.
        initialize(manager, layoutHolder);
        apply();
    }

    protected void initialize(oi manager, f.x.fz layoutHolder)
    {
        // Replaces any earlier controller without disposing it, then copies every current setting
        // onto the new one.
        this.controller = new ez(manager, layoutHolder, this);
        this.controller.T(getAnimated());
        this.controller.f(getNode());
        this.controller.t(getEnabled());
        this.controller.f(getDuration());
        this.controller.L(getSelected());
        this.controller.U(getFast());
        this.controller.o(getSmooth());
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
            controller.T(animateToNodeLayoutHint);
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
            controller.U(fastButExpensiveViewportChanges);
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
            controller.o(smooth);
        }
    }
}

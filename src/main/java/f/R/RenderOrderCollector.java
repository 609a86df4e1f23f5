package f.R;

import java.util.ArrayList;

/**
 * Appends each visited node to the shared list, so the list ends up holding the nodes in the order
 * the traversal visits them.
 */
class RenderOrderCollector implements f.R.f.NodeVisitor
{
    private final ArrayList renderOrder;
    private final RenderOrder outer;

    RenderOrderCollector(RenderOrder outerThis, ArrayList renderOrder)
    {
        this.outer = outerThis;
        this.renderOrder = renderOrder;
    }

    public void visitNode(app.reflect.Node node)
    {
        renderOrder.add(node);
    }
}

/*
 * Node visitor that appends each visited node to the given list, so the list holds the nodes in
 * visiting order, duplicates included.
 */
package f.R;

import java.util.ArrayList;

class RenderOrderCollector implements f.R.f.NodeVisitor
{
    private final ArrayList renderOrder;
    private final RenderOrder owner;

    RenderOrderCollector(RenderOrder owner, ArrayList renderOrder)
    {
        this.owner = owner;
        this.renderOrder = renderOrder;
    }

    public void visitNode(app.reflect.Node node)
    {
        renderOrder.add(node);
    }
}

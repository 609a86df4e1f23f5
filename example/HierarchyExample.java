/*
 * Builds a root graph with a folder node, whose inner graph holds 'first' and 'second', and a
 * top-level 'single' node, then shows them through a HierarchyTreeModel. The tree is printed by
 * walking the TreeModel recursively, then a listener prints each tree event while labels change,
 * nodes are created and removed, and a batch runs; the tree is printed again at the end.
 */
import app.reflect.Node;
import app.view.Graph2D;
import app.view.hierarchy.GraphHierarchy;
import app.view.hierarchy.HierarchyTreeModel;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;

/**
 * A root graph with a folder node holding two children, shown as a tree, and the tree events that
 * a few changes send.
 */
public class HierarchyExample {
    public static void main(final String[] args) {
        final Graph2D root = new Graph2D();
        final GraphHierarchy hierarchy = new GraphHierarchy(root);
        final HierarchyTreeModel model = new HierarchyTreeModel(hierarchy);

        final Node folder = root.createNode();
        root.setLabelText(folder, "folder");
        // Makes folder a folder and registers its inner graph's listeners, so changes in inner
        // reach the hierarchy.
        final Graph2D inner = hierarchy.createInnerGraph(folder);
        final Node first = inner.createNode();
        inner.setLabelText(first, "first");
        final Node second = inner.createNode();
        inner.setLabelText(second, "second");
        final Node single = root.createNode();
        root.setLabelText(single, "single");

        System.out.println("The tree:");
        print(model, model.getRoot(), "  ");

        // The listener is added only after the first print, so building the tree prints no events.
        model.addTreeModelListener(new TreeModelListener() {
            public void treeNodesInserted(final TreeModelEvent e) {
                show("inserted", e);
            }

            public void treeNodesRemoved(final TreeModelEvent e) {
                show("removed", e);
            }

            public void treeNodesChanged(final TreeModelEvent e) {
                show("changed", e);
            }

            public void treeStructureChanged(final TreeModelEvent e) {
                show("structure changed", e);
            }
        });

        System.out.println("Relabel 'second' to 'zweite':");
        inner.setLabelText(second, "zweite");
        System.out.println("Create a node in the folder:");
        inner.setLabelText(inner.createNode(), "third");
        System.out.println("Remove 'first':");
        // removeNode sets the node's graph to null, so name prints it as "(removed node)" in any
        // event that carries it.
        inner.removeNode(first);
        System.out.println("Create two nodes at the root in one batch:");
        // Events 12 and 13 around the two creations mark them as one batch of changes.
        root.firePreEvent();
        root.createNode();
        root.createNode();
        root.firePostEvent();

        System.out.println("The tree now:");
        print(model, model.getRoot(), "  ");
    }

    private static void print(final TreeModel model, final Object parent, final String indent) {
        System.out.println(indent + name(parent));
        // The child count is asked again on each pass, so a model whose children change would be
        // read as it stands.
        for (int i = 0; i < model.getChildCount(parent); i++) {
            print(model, model.getChild(parent, i), indent + "  ");
        }
    }

    private static String name(final Object o) {
        if (o instanceof Node) {
            final Node node = (Node) o;
            // Labels are stored in the Graph2D, hence the cast; a removed node has no graph and so
            // no label.
            return node.getGraph() != null ? "'" + ((Graph2D) node.getGraph()).getLabelText(node) + "'" : "(removed node)";
        }
        // Any object that is not a Node, such as the root graph at the head of a path, prints as
        // "(root graph)".
        return "(root graph)";
    }

    private static void show(final String kind, final TreeModelEvent e) {
        final StringBuilder text = new StringBuilder("  " + kind + " under [");
        final Object[] path = e.getPath();
        for (int i = 0; i < path.length; i++) {
            text.append(i > 0 ? ", " : "").append(name(path[i]));
        }
        text.append("]");
        // getChildren is null when an event carries only a path.
        if (e.getChildren() != null) {
            for (int i = 0; i < e.getChildren().length; i++) {
                // The child indices line up with the children, so index i is the position of child
                // i under the path's last element.
                text.append(" at ").append(e.getChildIndices()[i]).append(": ").append(name(e.getChildren()[i]));
            }
        }
        System.out.println(text);
    }
}

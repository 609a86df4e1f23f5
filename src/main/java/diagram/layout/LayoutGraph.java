package diagram.layout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import diagram.base.Edge;
import diagram.base.Graph;
import diagram.base.ItemList;
import diagram.base.Node;
import diagram.geom.Path;
import diagram.geom.Point;

/**
 * A graph with a box for each node, a path for each edge, and labels.
 */
public class LayoutGraph extends Graph {
    /**
     * Entries are never removed here; an item that was never set reads as null.
     */
    private final Map<Node, NodeLayout> boxes = new HashMap<Node, NodeLayout>();
    private final Map<Edge, Path> paths = new HashMap<Edge, Path>();
    private final Map<Edge, List<EdgeLabelLayout>> edgeLabels = new HashMap<Edge, List<EdgeLabelLayout>>();
    private final Map<Node, List<NodeLabelLayout>> nodeLabels = new HashMap<Node, List<NodeLabelLayout>>();

    public NodeLayout getNodeLayout(final Node node) {
        return boxes.get(node);
    }

    public void setNodeLayout(final Node node, final NodeLayout box) {
        boxes.put(node, box);
    }

    /** The centre of the node's box. */
    public Point getCenter(final Node node) {
        final NodeLayout box = boxes.get(node);
        // Top left corner plus half the size; a box at (10,20) of 40 by 30 gives (30,35). A node
        // with no box throws NullPointerException.
        return new Point(box.getX() + box.getWidth() / 2, box.getY() + box.getHeight() / 2);
    }

    /** The edge's path: its source port, its bends and its target port. */
    public Path getPath(final Edge edge) {
        return paths.get(edge);
    }

    public void setPath(final Edge edge, final Path path) {
        paths.put(edge, path);
    }

    /** The points of the edge's path. */
    public ItemList getPathPoints(final Edge edge) {
        final ItemList<Point> points = new ItemList<Point>();
        // A new list each call, so changes to it do not touch the stored path.
        points.addAll(paths.get(edge).getPoints());
        return points;
    }

    public EdgeLayout getEdgeLayout(final Edge edge) {
        // A new wrapper each call; a later setPath does not change an EdgeLayout already handed
        // out.
        return new EdgeLayout(paths.get(edge));
    }

    public void addEdgeLabel(final Edge edge, final EdgeLabelLayout label) {
        // The list is made with the first label, so a null list means no labels.
        if (!edgeLabels.containsKey(edge)) {
            edgeLabels.put(edge, new ArrayList<EdgeLabelLayout>());
        }
        edgeLabels.get(edge).add(label);
    }

    public void addNodeLabel(final Node node, final NodeLabelLayout label) {
        if (!nodeLabels.containsKey(node)) {
            nodeLabels.put(node, new ArrayList<NodeLabelLayout>());
        }
        nodeLabels.get(node).add(label);
    }

    /** The edge's labels; an empty array when it has none. */
    public EdgeLabelLayout[] getEdgeLabelLayouts(final Edge edge) {
        final List<EdgeLabelLayout> labels = edgeLabels.get(edge);
        // Returns a new array, so callers cannot add to the stored list through it.
        return labels == null ? new EdgeLabelLayout[0] : labels.toArray(new EdgeLabelLayout[labels.size()]);
    }

    /** The node's labels; an empty array when it has none. */
    public NodeLabelLayout[] getNodeLabelLayouts(final Node node) {
        final List<NodeLabelLayout> labels = nodeLabels.get(node);
        return labels == null ? new NodeLabelLayout[0] : labels.toArray(new NodeLabelLayout[labels.size()]);
    }
}

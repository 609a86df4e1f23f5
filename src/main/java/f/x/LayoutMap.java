/*
 * Keeps one layout per graph element in four hash maps, two keyed by nodes and two by edges,
 * filled by the set methods and read back through the GraphLayout getters. Node boxes and edge
 * paths are wrapped in private value classes with final fields, so setting an element again swaps
 * the map entry instead of changing an object handed out earlier. An element that was never set
 * reads as null, which callers of the label getters must take as "no labels".
 */
package f.x;

import java.util.HashMap;
import java.util.Map;

/**
 * A layout held in maps. Each setter stores a new immutable entry, so an entry read earlier keeps
 * its values. Elements without an entry give null.
 */
public class LayoutMap implements GraphLayout {
    /**
     * Keys are found by the elements' own equals and hashCode, so each node or edge has at most
     * one entry per map and a later set replaces it.
     */
    private final Map<app.reflect.Node, NodeLayout> nodes = new HashMap<app.reflect.Node, NodeLayout>();
    private final Map<app.reflect.Node, NodeLabelLayout[]> nodeLabels = new HashMap<app.reflect.Node, NodeLabelLayout[]>();
    private final Map<app.reflect.Edge, EdgeLayout> edges = new HashMap<app.reflect.Edge, EdgeLayout>();
    private final Map<app.reflect.Edge, EdgeLabelLayout[]> edgeLabels = new HashMap<app.reflect.Edge, EdgeLabelLayout[]>();

    public NodeLayout getNodeLayout(app.reflect.Node node) {
        return nodes.get(node);
    }

    public NodeLabelLayout[] getNodeLabelLayouts(app.reflect.Node node) {
        return nodeLabels.get(node);
    }

    public EdgeLayout getEdgeLayout(app.reflect.Edge edge) {
        return edges.get(edge);
    }

    public EdgeLabelLayout[] getEdgeLabelLayouts(app.reflect.Edge edge) {
        return edgeLabels.get(edge);
    }

    /**
     * The box is given by its upper left corner and its size; a NodeBox read before a second call
     * for the same node keeps the old numbers.
     */
    public void setNodeLayout(app.reflect.Node node, double x, double y, double width, double height) {
        nodes.put(node, new NodeBox(x, y, width, height));
    }

    public void setNodeLabels(app.reflect.Node node, NodeLabelLayout[] labels) {
        nodeLabels.put(node, labels);
    }

    public void setEdgeLayout(app.reflect.Edge edge, f.T.Point sourceEnd, f.T.Point targetEnd, f.T.Point[] bends) {
        // The bends array is cloned, so the caller may reuse or change its own array without
        // moving the stored path; a null array throws NullPointerException here.
        edges.put(edge, new EdgePath(sourceEnd, targetEnd, bends.clone()));
    }

    public void setEdgeLabels(app.reflect.Edge edge, EdgeLabelLayout[] labels) {
        edgeLabels.put(edge, labels);
    }

    private static final class NodeBox implements NodeLayout {
        private final double x;
        private final double y;
        private final double width;
        private final double height;

        NodeBox(double x, double y, double width, double height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }

        public double getWidth() {
            return width;
        }

        public double getHeight() {
            return height;
        }
    }

    private static final class EdgePath implements EdgeLayout {
        private final f.T.Point sourceEnd;
        private final f.T.Point targetEnd;
        private final f.T.Point[] bends;

        EdgePath(f.T.Point sourceEnd, f.T.Point targetEnd, f.T.Point[] bends) {
            this.sourceEnd = sourceEnd;
            this.targetEnd = targetEnd;
            this.bends = bends;
        }

        public f.T.Point getSourceEnd() {
            return sourceEnd;
        }

        public f.T.Point getTargetEnd() {
            return targetEnd;
        }

        public int bendCount() {
            return bends.length;
        }

        /**
         * Valid indices run from 0 to bendCount() - 1; any other index throws
         * ArrayIndexOutOfBoundsException.
         */
        public f.T.Point getBend(int index) {
            return bends[index];
        }
    }
}

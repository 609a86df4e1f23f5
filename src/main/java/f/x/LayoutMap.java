package f.x;

import java.util.HashMap;
import java.util.Map;

/**
 * A layout held in maps. Each setter stores a new immutable entry, so an entry read earlier keeps
 * its values. Elements without an entry give null.
 */
public class LayoutMap implements fz {
    private final Map<app.reflect.Node, tf> nodes = new HashMap<app.reflect.Node, tf>();
    private final Map<app.reflect.Node, f8[]> nodeLabels = new HashMap<app.reflect.Node, f8[]>();
    private final Map<app.reflect.Edge, Y> edges = new HashMap<app.reflect.Edge, Y>();
    private final Map<app.reflect.Edge, fD[]> edgeLabels = new HashMap<app.reflect.Edge, fD[]>();

    public tf f_8(app.reflect.Node node) {
        return nodes.get(node);
    }

    public f8[] f_7(app.reflect.Node node) {
        return nodeLabels.get(node);
    }

    public Y f_9(app.reflect.Edge edge) {
        return edges.get(edge);
    }

    public fD[] f_10(app.reflect.Edge edge) {
        return edgeLabels.get(edge);
    }

    public void setNodeLayout(app.reflect.Node node, double x, double y, double width, double height) {
        nodes.put(node, new NodeBox(x, y, width, height));
    }

    public void setNodeLabels(app.reflect.Node node, f8[] labels) {
        nodeLabels.put(node, labels);
    }

    public void setEdgeLayout(app.reflect.Edge edge, f.T.I sourceEnd, f.T.I targetEnd, f.T.I[] bends) {
        edges.put(edge, new EdgePath(sourceEnd, targetEnd, bends.clone()));
    }

    public void setEdgeLabels(app.reflect.Edge edge, fD[] labels) {
        edgeLabels.put(edge, labels);
    }

    private static final class NodeBox implements tf {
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

        public double L() {
            return x;
        }

        public double f() {
            return y;
        }

        public double t() {
            return width;
        }

        public double U() {
            return height;
        }
    }

    private static final class EdgePath implements Y {
        private final f.T.I sourceEnd;
        private final f.T.I targetEnd;
        private final f.T.I[] bends;

        EdgePath(f.T.I sourceEnd, f.T.I targetEnd, f.T.I[] bends) {
            this.sourceEnd = sourceEnd;
            this.targetEnd = targetEnd;
            this.bends = bends;
        }

        public f.T.I f_5() {
            return sourceEnd;
        }

        public f.T.I U() {
            return targetEnd;
        }

        public int f_4() {
            return bends.length;
        }

        public f.T.I f(int index) {
            return bends[index];
        }
    }
}

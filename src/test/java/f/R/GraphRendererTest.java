/*
 * Checks a renderer that animates a view graph's layout from its current coordinates to those held
 * in a separate layout map. An anonymous view records node a's x and the bend's x at every update.
 * From these frames the tests check the intermediate positions, the final state, the
 * disabled-animation case and the optional fitting of the view to the target. They also check the
 * bounds computation, which covers nodes, bends and placed label boxes.
 */
package f.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.reflect.Edge;
import app.reflect.Node;
import f.x.LayoutMap;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class GraphRendererTest {
    private ViewGraph graph;
    private Node a;
    private Node b;
    private Edge edge;
    private LayoutMap holder;
    /**
     * Each entry holds {x of node a, x of the edge's first bend} as seen at one view update.
     */
    private final List<double[]> frames = new ArrayList<double[]>();

    @Before
    public void setUp() {
        graph = new ViewGraph();
        a = graph.createNode();
        b = graph.createNode();
        edge = graph.createEdge(a, b);
        graph.getLayout().setNodeLayout(a, 0, 0, 30, 30);
        graph.getLayout().setNodeLayout(b, 50, 0, 30, 30);
        // The bend starts at (40,50); the holder moves it to (140,150) and moves both nodes by 100
        // in x and y.
        graph.getLayout().setEdgeLayout(edge, f.T.Point.ORIGIN, f.T.Point.ORIGIN, new f.T.Point[] {new f.T.Point(40, 50)});
        holder = new LayoutMap();
        holder.setNodeLayout(a, 100, 100, 30, 30);
        holder.setNodeLayout(b, 150, 100, 30, 30);
        holder.setEdgeLayout(edge, f.T.Point.ORIGIN, f.T.Point.ORIGIN, new f.T.Point[] {new f.T.Point(140, 150)});
        // The view records where node a and the bend are at each frame.
        new GraphView(graph) {
            public void updateView() {
                frames.add(new double[] {graph.getLayout().getNodeLayout(a).getX(),
                    graph.getLayout().getEdgeLayout(edge).getBend(0).x});
            }
        };
    }

    /**
     * Node a moved from (0,0) to (100,100), b from x 50 to x 150, and the bend from (40,50) to
     * (140,150), exactly as in the holder.
     */
    private void assertOnTarget() {
        assertEquals(100, graph.getLayout().getNodeLayout(a).getX(), 0);
        assertEquals(100, graph.getLayout().getNodeLayout(a).getY(), 0);
        assertEquals(150, graph.getLayout().getNodeLayout(b).getX(), 0);
        assertEquals(140, graph.getLayout().getEdgeLayout(edge).getBend(0).x, 0);
        assertEquals(150, graph.getLayout().getEdgeLayout(edge).getBend(0).y, 0);
    }

    @Test
    public void attachMovesTheGraphFrameByFrameOntoTheHolderLayout() {
        final GraphRenderer renderer = new GraphRenderer();
        renderer.setDuration(500);
        // attach plays the whole animation before it returns, so the final layout can be checked
        // straight after.
        renderer.attach(graph, holder);

        assertOnTarget();
        boolean between = false;
        for (final double[] frame : frames) {
            // Every frame lies between the start and end values: a's x between 0 and 100, and the
            // bend's x between 40 and 140.
            assertTrue(frame[0] >= 0 && frame[0] <= 100 && frame[1] >= 40 && frame[1] <= 140);
            // At least one frame must lie strictly between both ends, which shows the move was
            // interpolated and not a single jump.
            between |= frame[0] > 0 && frame[0] < 100 && frame[1] > 40 && frame[1] < 140;
        }
        assertTrue(between);

        // The controller is gone after the play: nothing moves or plays any more.
        final int played = frames.size();
        // None of these calls may add a frame or move anything once the play has finished.
        renderer.setScale(0);
        renderer.setEnabled(true);
        renderer.apply();
        assertEquals(played, frames.size());
        assertOnTarget();
    }

    @Test
    public void disabledAnimationShowsOnlyTheTarget() {
        final GraphRenderer renderer = new GraphRenderer();
        renderer.setDuration(60);
        // With animation disabled, every recorded frame must already show the target values, a at
        // 100 and the bend at 140.
        renderer.setEnabled(false);
        renderer.attach(graph, holder);

        assertOnTarget();
        // There must still be at least one update, so the view gets redrawn with the target
        // layout.
        assertTrue(!frames.isEmpty());
        for (final double[] frame : frames) {
            assertEquals(100, frame[0], 0);
            assertEquals(140, frame[1], 0);
        }
    }

    @Test
    public void theViewEndsOnTheTargetOnlyWithTheViewportSettingOn() {
        final GraphView view = graph.getView();
        view.setCenter(40, 40);
        view.getCanvasComponent().setSize(160, 40);
        final GraphRenderer off = new GraphRenderer();
        // With setFast(false), the view keeps its center (40,40) and zoom 1 after the play.
        off.setFast(false);
        off.attach(graph, holder);
        assertEquals(new Point2D.Double(40, 40), view.getCenter());
        assertEquals(1, view.getZoom(), 0);

        // The target's bounds run from (100,100) to (180,150), the bend included; they fit a
        // 160 x 40 canvas at zoom 0.8.
        new GraphRenderer().attach(graph, holder);
        // The center is the midpoint of (100,100) and (180,150). The zoom is the smaller of 160/80
        // = 2 and 40/50 = 0.8.
        assertEquals(new Point2D.Double(140, 125), view.getCenter());
        assertEquals(0.8, view.getZoom(), 1e-9);
    }

    @Test
    public void computeBoundsCoversNodesEdgeEndsAndBends() {
        holder.setNodeLayout(a, 0, 0, 30, 30);
        holder.setNodeLayout(b, 100, 50, 30, 30);
        holder.setEdgeLayout(edge, f.T.Point.ORIGIN, f.T.Point.ORIGIN, new f.T.Point[] {new f.T.Point(200, 10)});

        // The expected bounds run in x from node a at 0 to the bend at 200, and in y from 0 to
        // node b's bottom at 50 + 30 = 80.
        final Rectangle2D bounds = new GraphRenderer().computeBounds(graph, holder, new Rectangle2D.Double(0, 0, -1, -1));
        assertEquals(new Rectangle2D.Double(0, 0, 200, 80), bounds);
    }

    @Test
    public void computeBoundsCoversLabelBoxesPlacedByTheirModels() {
        holder.setNodeLayout(a, 0, 0, 30, 30);
        holder.setNodeLayout(b, 100, 50, 30, 30);
        holder.setEdgeLayout(edge, f.T.Point.ORIGIN, f.T.Point.ORIGIN, new f.T.Point[0]);
        // Node b's label sits right of its node; the edge label where its parameter says.
        holder.setNodeLabels(b, new f.x.NodeLabelLayout[] {new f.x.NodeLabelLayout() {
            public f.x.NodeLabelModel getLabelModel() {
                return new f.x.NodeLabelModel() {
                    public f.T.Rectangle getLabelPlacement(f.T.Rectangle size, f.x.NodeLayout node, Object parameter) {
                        // The label box goes just right of its node: for b at (100,50) with width
                        // 30, the 20 x 10 box lands at (130,50).
                        return new f.T.Rectangle(node.getX() + node.getWidth(), node.getY(), size.width, size.height);
                    }
                };
            }

            public f.T.Rectangle getBox() {
                return new f.T.Rectangle(0, 0, 20, 10);
            }

            public Object getModelParameter() {
                return null;
            }
        }});
        holder.setEdgeLabels(edge, new f.x.EdgeLabelLayout[] {new f.x.EdgeLabelLayout() {
            public f.x.EdgeLabelModel getLabelModel() {
                return new f.x.EdgeLabelModel() {
                    public f.T.Rectangle getLabelPlacement(f.T.Rectangle size, f.x.EdgeLayout path,
                            f.x.NodeLayout source, f.x.NodeLayout target, Object parameter) {
                        // The 10 x 10 box goes at the point given as the model parameter, here
                        // (50,-20).
                        return new f.T.Rectangle(((f.T.Point) parameter).x, ((f.T.Point) parameter).y, size.width, size.height);
                    }
                };
            }

            public f.T.Rectangle getBox() {
                return new f.T.Rectangle(0, 0, 10, 10);
            }

            public Object getModelParameter() {
                return new f.T.Point(50, -20);
            }
        }});

        final Rectangle2D bounds = new GraphRenderer().computeBounds(graph, holder, new Rectangle2D.Double(0, 0, -1, -1));
        // The top comes from the edge label at y -20 and the right side from b's label at 130 + 20
        // = 150. The bottom is node b's at 80, so the height is 100.
        assertEquals(new Rectangle2D.Double(0, -20, 150, 100), bounds);
    }
}

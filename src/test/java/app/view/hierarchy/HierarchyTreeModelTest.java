/*
 * Checks the TreeModelEvents a HierarchyTreeModel sends as nodes of a root graph and its inner
 * graphs are created, relabelled, moved, grouped and removed. One listener records every event.
 * take() turns them into text such as "ins root f [0] a": the kind, the names along the path, then
 * the child indices and child names. Paths run from the root graph through folder nodes.
 */
package app.view.hierarchy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.reflect.Node;
import app.reflect.NodeList;
import app.view.DerivedDebugFlags;
import app.view.Graph2D;
import f.R.DebugFlags;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

import org.junit.Before;
import org.junit.Test;

public class HierarchyTreeModelTest {
   /**
    * Identity keys name each tree object by the instance itself, so describe() finds the test's
    * name whatever equals does; unnamed objects print as null.
    */
   private final Map<Object, String> names = new IdentityHashMap<Object, String>();
   private final List<Object[]> events = new ArrayList<Object[]>();
   private Graph2D root;
   private GraphHierarchy hierarchy;
   private HierarchyTreeModel model;

   @Before
   public void setUp() {
      root = new Graph2D();
      names.put(root, "root");
      hierarchy = new GraphHierarchy(root);
      model = new HierarchyTreeModel(hierarchy);
      model.addTreeModelListener(new TreeModelListener() {
         public void treeNodesInserted(final TreeModelEvent e) {
            record("ins", e);
         }

         public void treeNodesRemoved(final TreeModelEvent e) {
            record("rem", e);
         }

         public void treeNodesChanged(final TreeModelEvent e) {
            record("chg", e);
         }

         public void treeStructureChanged(final TreeModelEvent e) {
            record("str", e);
         }
      });
   }

   private void record(final String kind, final TreeModelEvent e) {
      events.add(new Object[] { kind, e });
   }

   private String describe(final String kind, final TreeModelEvent e) {
      final StringBuilder text = new StringBuilder(kind);
      for (final Object o : e.getPath()) {
         text.append(' ').append(names.get(o));
      }
      // Structure-changed events carry no children, so they print as kind and path only, for
      // example "str root".
      if (e.getChildren() != null) {
         text.append(" ").append(Arrays.toString(e.getChildIndices()));
         for (final Object o : e.getChildren()) {
            text.append(' ').append(names.get(o));
         }
      }
      return text.toString();
   }

   private Node node(final Graph2D graph, final String name) {
      final Node node = graph.createNode();
      graph.setLabelText(node, name);
      names.put(node, name);
      return node;
   }

   /**
    * Returns the events recorded since the last call and clears them, so each assert sees only the
    * events of the steps just before it.
    */
   private List<String> take() {
      final List<String> taken = new ArrayList<String>();
      for (final Object[] event : events) {
         taken.add(describe((String) event[0], (TreeModelEvent) event[1]));
      }
      events.clear();
      return taken;
   }

   @Test
   public void followsCreationRemovalAndFolders() {
      // x gets no label, so only an insert is expected; node() also sets a label, which adds a
      // "chg" event right after each insert.
      final Node x = root.createNode();
      names.put(x, "x");
      assertEquals(Arrays.asList("ins root [0] x"), take());
      assertEquals(1, model.getChildCount(root));
      final Node f = node(root, "f");
      final Graph2D inner = hierarchy.createInnerGraph(f);
      node(inner, "a");
      node(inner, "b");
      assertEquals(Arrays.asList("ins root [1] f", "chg root [1] f", "ins root f [0] a", "chg root f [0] a",
            "ins root f [1] b", "chg root f [1] b"), take());
      assertFalse(model.isLeaf(f));
      assertEquals(2, model.getChildCount(f));
      // Asserts that at the removal event the removed node still belongs to root, so the event
      // comes before the node leaves the graph.
      model.addTreeModelListener(new Recorder() {
         public void treeNodesRemoved(final TreeModelEvent e) {
            assertSame(root, ((Node) e.getChildren()[0]).getGraph());
         }
      });
      root.removeNode(x);
      assertEquals(Arrays.asList("rem root [0] x"), take());
      assertSame(f, model.getChild(root, 0));
   }

   @Test
   public void moveReportsRemovalAndInsertionAndRefillsFolders() {
      final Node f = node(root, "f");
      final Graph2D inner = hierarchy.createInnerGraph(f);
      final Node a = node(root, "a");
      final Node g = node(root, "g");
      final Graph2D innerG = hierarchy.createInnerGraph(g);
      node(innerG, "k");
      take();
      final NodeList moved = new NodeList(a);
      moved.add(g);
      // Removals come one by one in list order: once a at index 1 is gone, g moves up to index 1,
      // hence two "rem root [1]" events. g's inner graph moves with it, so k is inserted again
      // under root f g.
      root.moveSubgraph(moved, inner);
      assertEquals(Arrays.asList("rem root [1] a", "rem root [1] g", "ins root f [0] a", "ins root f [1] g",
            "ins root f g [0] k"), take());
      assertSame(f, hierarchy.getParentNode(a));
      assertEquals(2, model.getChildCount(f));
      inner.moveSubgraph(new NodeList(a), root);
      assertEquals(Arrays.asList("rem root f [0] a", "ins root [1] a"), take());
      assertNull(hierarchy.getParentNode(a));
   }

   @Test
   public void batchQueuesUntilOutermostEnd() {
      // Nested pre/post pairs send nothing until the outermost firePostEvent, and then the three
      // insertions collapse into one structure change of root.
      root.firePreEvent();
      node(root, "a");
      root.firePreEvent();
      node(root, "b");
      root.firePostEvent();
      node(root, "c");
      assertEquals(0, events.size());
      root.firePostEvent();
      assertEquals(Arrays.asList("str root"), take());

      final Node f = node(root, "f");
      final Graph2D inner = hierarchy.createInnerGraph(f);
      final Graph2D innerG = hierarchy.createInnerGraph(node(inner, "g"));
      final Graph2D innerH = hierarchy.createInnerGraph(node(inner, "h"));
      take();
      // The two changes sit in the sibling inner graphs of g and h, so the one structure change
      // names their common ancestor path, root f.
      root.firePreEvent();
      innerG.createNode();
      innerH.createNode();
      root.firePostEvent();
      assertEquals(Arrays.asList("str root f"), take());

      // A batch with a single insertion is sent as that insertion: root holds a, b, c and f, so d
      // gets index 4.
      root.firePreEvent();
      names.put(root.createNode(), "d");
      root.firePostEvent();
      assertEquals(Arrays.asList("ins root [4] d"), take());

      // All 501 insertions go into g's inner graph, yet the one event names root, not root f g.
      root.firePreEvent();
      for (int i = 0; i < 501; i++) {
         innerG.createNode();
      }
      root.firePostEvent();
      assertEquals(Arrays.asList("str root"), take());
   }

   @Test
   public void labelAndRealizerChangesReportTheNode() {
      node(root, "a");
      final Node b = node(root, "b");
      take();
      root.setLabelText(b, "b2");
      assertEquals(Arrays.asList("chg root [1] b"), take());
      final DebugFlags first = new DerivedDebugFlags();
      root.setRealizer(b, first);
      assertEquals("null old realizer", Arrays.asList("chg root [1] b"), take());
      // A plain DebugFlags subclass sends no event, while each DerivedDebugFlags below reports a
      // change, even one holding the same value "other" as the one it replaces.
      root.setRealizer(b, new DebugFlags() {
      });
      assertEquals(0, take().size());
      final DebugFlags other = new DerivedDebugFlags();
      other.setValue("other");
      root.setRealizer(b, other);
      assertEquals(Arrays.asList("chg root [1] b"), take());
      final DebugFlags derived = new DerivedDebugFlags();
      derived.setValue("other");
      root.setRealizer(b, derived);
      assertEquals(Arrays.asList("chg root [1] b"), take());
   }

   @Test
   public void sortedTreeOrdersByLabelAndMovesRelabeledNodes() {
      final Node b = node(root, "b");
      final Node a = node(root, "a");
      final Node c = node(root, "c");
      // Sorting orders children by label instead of creation order: b, a, c becomes a, b, c.
      model.setSorted(true);
      assertEquals(Arrays.asList(a, b, c), Arrays.asList(model.getChild(root, 0), model.getChild(root, 1), model.getChild(root, 2)));
      take();
      // Relabelling a to "z" moves it from first to last, reported as a removal at index 0 and an
      // insertion at index 2.
      root.setLabelText(a, "z");
      assertEquals(Arrays.asList("rem root [0] a", "ins root [2] a"), take());
      assertSame(a, model.getChild(root, 2));
   }

   @Test
   public void deletionUngroupsAndEmptiesFirst() {
      final Node g = node(root, "g");
      final Node a = node(root, "a");
      final Node b = node(root, "b");
      final NodeList members = new NodeList(a);
      members.add(b);
      // groupNodes makes g a group node and the parent of a and b; ungroupNodes clears b's parent
      // before b is grouped under g again.
      hierarchy.groupNodes(members, g);
      assertTrue(hierarchy.isGroupNode(g));
      assertSame(g, hierarchy.getParentNode(a));
      hierarchy.ungroupNodes(new NodeList(b));
      assertNull(hierarchy.getParentNode(b));
      hierarchy.groupNodes(new NodeList(b), g);

      // Removing a member leaves the group with b alone; removing g itself ungroups b and g stops
      // being a group node.
      root.removeNode(a);
      assertEquals(new NodeList(b), new NodeList(hierarchy.getChildren(g)));
      root.removeNode(g);
      assertNull(hierarchy.getParentNode(b));
      assertFalse(hierarchy.isGroupNode(g));

      final Node f = node(root, "f");
      final Graph2D inner = hierarchy.createInnerGraph(f);
      node(inner, "k");
      take();
      // At f's removal event, f must already have lost its inner graph and that graph must be
      // empty.
      model.addTreeModelListener(new Recorder() {
         public void treeNodesRemoved(final TreeModelEvent e) {
            if (e.getChildren()[0] == f) {
               assertFalse(hierarchy.hasInnerGraph(f));
               assertEquals(0, inner.nodeCount());
            }
         }
      });
      // The inner graph is emptied first, so k's removal is reported before f's, and the emptied
      // graph belongs to no hierarchy afterwards.
      root.removeNode(f);
      assertEquals(Arrays.asList("rem root f [0] k", "rem root [1] f"), take());
      assertNull(GraphHierarchy.forGraph(inner));
   }

   /**
    * Ignores every event, so anonymous subclasses can assert inside a single callback.
    */
   private static class Recorder implements TreeModelListener {
      public void treeNodesInserted(final TreeModelEvent e) {
      }

      public void treeNodesRemoved(final TreeModelEvent e) {
      }

      public void treeNodesChanged(final TreeModelEvent e) {
      }

      public void treeStructureChanged(final TreeModelEvent e) {
      }
   }
}

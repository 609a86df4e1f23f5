/*
 * Drives a GraphSelectionModel over a two-level graph hierarchy. Tree paths run from the root
 * graph through folder nodes to a node. The test checks that these paths follow selection changes
 * both ways, wait for the end of a pre/post batch, drop the paths of removed nodes and stop
 * following after dispose.
 */
package app.view.hierarchy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.reflect.Node;
import app.view.Graph2D;

import javax.swing.tree.TreePath;

import org.junit.Test;

public class GraphSelectionModelTest {
   private static TreePath path(final Object... components) {
      return new TreePath(components);
   }

   @Test
   public void treeSelectionFollowsGraphSelectionBothWays() {
      final Graph2D root = new Graph2D();
      final GraphHierarchy hierarchy = new GraphHierarchy(root);
      final Node f = root.createNode();
      final Graph2D inner = hierarchy.createInnerGraph(f);
      final Node k = inner.createNode();
      final Node n = root.createNode();
      final Node n2 = root.createNode();
      inner.setSelected(k, true);
      // no JTree here: a JTree would itself drop the paths of removed rows
      final GraphSelectionModel tree = new GraphSelectionModel(hierarchy);
      assertArrayEquals(new TreePath[] { path(root, f, k) }, tree.getSelectionPaths());

      root.setSelected(n, true);
      assertTrue(tree.isPathSelected(path(root, n)));
      inner.setSelected(k, false);
      assertFalse(tree.isPathSelected(path(root, f, k)));

      tree.addSelectionPath(path(root, n2));
      assertTrue(root.isSelected(n2));
      tree.removeSelectionPath(path(root, n));
      assertFalse(root.isSelected(n));

      // Inside the batch the model still holds only n2; after firePostEvent it also picks up n and
      // k, giving 3.
      root.firePreEvent();
      root.setSelected(n, true);
      inner.setSelected(k, true);
      assertEquals(1, tree.getSelectionCount());
      root.firePostEvent();
      assertEquals(3, tree.getSelectionCount());

      // Removing f also takes its inner graph, so k's path leaves the selection and the count
      // drops from 3 to 2.
      root.removeNode(f);
      assertEquals(2, tree.getSelectionCount());
      assertFalse(tree.isPathSelected(path(root, f, k)));

      // After dispose neither side updates the other: n's path stays selected and n2 stays
      // selected in the graph.
      tree.dispose();
      root.setSelected(n, false);
      assertTrue(tree.isPathSelected(path(root, n)));
      tree.removeSelectionPath(path(root, n2));
      assertTrue(root.isSelected(n2));
   }
}

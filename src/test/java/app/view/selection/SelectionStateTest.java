/*
 * Checks how SelectionController.itemFor wraps a NestedElement: selection writes through to the
 * element, and the owning SelectionNode is found through the outer element and its group.
 */
package app.view.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SelectionStateTest {
   @Test
   public void nestedElementAsSelectionItem() {
      final SelectionNode owner = new SelectionNode();
      final ElementGroup group = new ElementGroup(null, owner);
      final NestedElement outer = new NestedElement(group);
      final NestedElement element = new NestedElement(outer);
      final SelectionItem item = new SelectionController().itemFor(element);

      assertFalse(item.isSelected());
      item.setSelected(true);
      assertTrue(element.isSelected());
      assertTrue(item.isSelected());

      assertSame(owner, item.getNode());
      // When the chain ends in a plain Element instead of a group with an owner, getNode gives
      // null.
      assertNull(new SelectionController().itemFor(new NestedElement(new Element(null))).getNode());

      assertFalse(item.isLeaf(group));
      // isLeaf is false for the element's own group but true for another group with the same
      // owner.
      assertTrue(item.isLeaf(new ElementGroup(null, owner)));
      assertEquals(1L << 32, item.getMask());
   }
}

/*
 * Orders nodes by label text using String.compareTo, so the order is case-sensitive; both nodes
 * must belong to a Graph2D.
 */
package app.view.hierarchy;

import app.view.Graph2D;

import java.util.Comparator;

class NodeComparator implements Comparator {
   public int compare(final Object o, final Object o2) {
      final app.reflect.Node first = (app.reflect.Node) o;
      final app.reflect.Node second = (app.reflect.Node) o2;
      return ((Graph2D) first.getGraph()).getLabelText(first).compareTo(((Graph2D) second.getGraph()).getLabelText(second));
   }
}

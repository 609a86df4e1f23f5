package diagram.base;

import java.util.ArrayList;

/**
 * An ordered list of items, such as points or spatial items.
 */
public class ItemList<E> extends ArrayList<E> {
}

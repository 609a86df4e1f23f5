package diagram.layout;

/**
 * What a layout run is given besides the graph; a router only hands it to its subclass.
 */
public class LayoutContext {
}

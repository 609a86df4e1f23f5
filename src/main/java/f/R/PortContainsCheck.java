package f.R;

/**
 * Contains test for ports.
 */
public interface PortContainsCheck {
    /**
     * Whether the point x, y lies in the port.
     */
    boolean containsPoint(Port port, double x, double y);
}

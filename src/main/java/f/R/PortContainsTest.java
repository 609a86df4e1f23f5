package f.R;

/**
 * Contains test for ports.
 */
public interface PortContainsTest {
    boolean containsPoint(Port port, double x, double y);
}

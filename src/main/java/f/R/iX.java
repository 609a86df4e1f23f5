package f.R;

/**
 * Contains test for ports.
 */
public interface iX {
    boolean containsPoint(Ul port, double x, double y);
}

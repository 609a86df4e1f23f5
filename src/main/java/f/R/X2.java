package f.R;

/**
 * Contains-test spec: whether a configured realizer contains a point.
 */
public interface X2 {
    /**
     * Whether the point x, y lies in the realizer.
     */
    boolean contains(ClassRefCache realizer, double x, double y);
}

package f.t;

/**
 * An animation as the {@link AnimationPlayer} plays it: refresh once, then setScale from 0 to 1 over
 * getDuration() milliseconds, then dispose.
 */
public interface Animation {
    void refresh();

    /**
     * t runs from 0 to 1; the player always ends with exactly 1.
     */
    void setScale(double t);

    void dispose();

    long getDuration();
}

package f.t;

/**
 * An animation as the player {@link x} plays it: refresh once, then setScale from 0 to 1 over
 * getDuration() milliseconds, then dispose.
 */
public interface Q {
    void refresh();

    void setScale(double t);

    void dispose();

    long getDuration();
}

package f.R;

/**
 * A realizer label.
 */
public class RealizerLabel {
}

package f.R;

/**
 * Text spec slot of a realizer configuration; stored and looked up by its class only.
 */
public interface tT {
}

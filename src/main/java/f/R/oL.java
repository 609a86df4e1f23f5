package f.R;

/**
 * Shape spec slot of a realizer configuration; stored and looked up by its class only.
 */
public interface oL {
}

package f.R;

/**
 * Decoration spec slot of a realizer configuration; stored and looked up by its class only.
 */
public interface oS {
}

package f.R;

/**
 * Selection spec slot of a realizer configuration; stored and looked up by its class only.
 */
public interface TW {
}

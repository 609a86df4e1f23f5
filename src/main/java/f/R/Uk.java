package f.R;

/**
 * Edge spec slot of a realizer configuration; stored and looked up by its class only.
 */
public interface Uk {
}

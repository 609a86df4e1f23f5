package f.R;

/**
 * Layout spec slot of a realizer configuration; stored and looked up by its class only.
 */
public interface _p {
}

package f.R.f;

/**
 * Item style slot of a realizer configuration; stored and looked up by its class only.
 */
public interface N {
}

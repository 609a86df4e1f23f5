package f.R;

/**
 * Port spec slot of a realizer configuration; {@link PortConfigurationAdapter} puts a
 * {@link DefaultPortSpec} here when a map has none.
 */
public interface XO {
}

package f.R;

/**
 * Port spec slot of a realizer configuration; {@link PortConfigurationAdapter} puts an {@link oW}
 * here when a map has none.
 */
public interface XO {
}

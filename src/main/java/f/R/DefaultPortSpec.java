package f.R;

/**
 * The port spec that {@link PortConfigurationAdapter} puts into a map that has none.
 */
public class DefaultPortSpec implements XO {
    /**
     * Carries no state, so any instance serves as the default.
     */
    public DefaultPortSpec() {
    }
}

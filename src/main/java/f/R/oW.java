package f.R;

/**
 * The port spec that {@link PortConfigurationAdapter} puts into a map that has none.
 */
public class oW implements XO {
    public oW() {
    }
}

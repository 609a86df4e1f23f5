package f.R;

/**
 * Updater spec: configures a realizer when its configuration is applied.
 */
public interface eD {
    /**
     * Called when the configuration is applied to the realizer.
     */
    void configure(ClassRefCache realizer);
}

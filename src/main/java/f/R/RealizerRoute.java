package f.R;

/**
 * A route given by a realizer.
 */
class RealizerRoute implements Route {
    final DebugFlags realizer;
    final boolean flag;

    /**
     * The realizer and flag are kept as given.
     */
    RealizerRoute(final DebugFlags realizer, final boolean flag) {
        this.realizer = realizer;
        this.flag = flag;
    }
}

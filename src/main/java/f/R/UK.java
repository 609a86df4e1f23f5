package f.R;

/**
 * A route given by a realizer.
 */
class UK implements XK {
    final DebugFlags realizer;
    final boolean flag;

    UK(final DebugFlags realizer, final boolean flag) {
        this.realizer = realizer;
        this.flag = flag;
    }
}

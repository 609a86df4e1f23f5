package f.R;

/**
 * A route from one end.
 */
class OneEndRoute implements Route {
    final RouteEnd end;
    final boolean flag;

    /**
     * The end and flag are kept as given.
     */
    OneEndRoute(final RouteEnd end, final boolean flag) {
        this.end = end;
        this.flag = flag;
    }
}

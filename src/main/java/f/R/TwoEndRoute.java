package f.R;

/**
 * A route between two ends.
 */
class TwoEndRoute implements Route {
    final RouteEnd first;
    final RouteEnd second;

    TwoEndRoute(final RouteEnd first, final RouteEnd second) {
        // The two ends are kept as given.
        this.first = first;
        this.second = second;
    }
}

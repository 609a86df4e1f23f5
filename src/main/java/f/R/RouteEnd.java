package f.R;

/**
 * An end of a route.
 */
interface RouteEnd {
}

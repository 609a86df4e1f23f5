package f.R;

/**
 * A route object made by an {@link AbstractRouteFactory}.
 */
interface Route {
}

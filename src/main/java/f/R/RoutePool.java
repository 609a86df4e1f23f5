package f.R;

/**
 * The pool an {@link AbstractRouteFactory} shares among its routes.
 */
class RoutePool implements Route {
}

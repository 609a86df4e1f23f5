package f.R;

/**
 * Makes route objects and hands out the shared pool.
 */
abstract class AbstractRouteFactory {
    final Object owner;

    AbstractRouteFactory(final Object owner) {
        this.owner = owner;
    }

    abstract Route createRoute(RouteEnd end);

    abstract Route createRouteBetween(RouteEnd first, RouteEnd second);

    abstract Route createCustomRoute(DebugFlags source);

    /**
     * Hands out the shared pool, unlike the create methods.
     */
    abstract Route getPool();
}

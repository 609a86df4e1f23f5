package f.R;

/**
 * Makes route objects and hands out the shared pool.
 */
abstract class AbstractRouteFactory {
    final Object owner;

    AbstractRouteFactory(final Object owner) {
        this.owner = owner;
    }

    abstract Route createRoute(RouteEnd rc);

    abstract Route createRouteBetween(RouteEnd rc, RouteEnd rc2);

    abstract Route createCustomRoute(DebugFlags source);

    abstract Route getPool();
}

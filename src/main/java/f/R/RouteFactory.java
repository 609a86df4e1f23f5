/*
 * Creates routes for one end, for two ends, or for a given source object, and owns one RoutePool
 * created at construction.
 */
package f.R;

class RouteFactory extends AbstractRouteFactory
{
    private final RoutePool pool;

    RouteFactory()
    {
        super(null);
        pool = new RoutePool();
    }

    Route createRoute(RouteEnd end)
    {
        // The false flag is passed to OneEndRoute unchanged.
        return new OneEndRoute(end, false);
    }

    Route createRouteBetween(RouteEnd first, RouteEnd second)
    {
        return new TwoEndRoute(first, second);
    }

    Route createCustomRoute(DebugFlags source)
    {
        return new RealizerRoute(source, false);
    }

    /**
     * Returns the same pool instance on every call.
     */
    Route getPool()
    {
        return pool;
    }
}

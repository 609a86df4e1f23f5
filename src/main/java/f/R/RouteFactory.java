package f.R;

/**
 * Creates the route objects and hands out one pool, which is made once in the constructor.
 */
class RouteFactory extends L7
{
    private final en pool;

    RouteFactory()
    {
        super(null);
        pool = new en();
    }

    XK createRoute(_I rc)
    {
        // The false flag is passed to iu unchanged.
        return new iu(rc, false);
    }

    XK createRouteBetween(_I rc, _I rc2)
    {
        return new fg(rc, rc2);
    }

    XK createCustomRoute(DebugFlags source)
    {
        return new UK(source, false);
    }

    XK getPool()
    {
        // Returns the same pool instance on every call.
        return pool;
    }
}

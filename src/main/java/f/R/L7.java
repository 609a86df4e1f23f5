package f.R;

/**
 * Makes route objects and hands out the shared pool.
 */
abstract class L7 {
    final Object owner;

    L7(final Object owner) {
        this.owner = owner;
    }

    abstract XK createRoute(_I rc);

    abstract XK createRouteBetween(_I rc, _I rc2);

    abstract XK createCustomRoute(DebugFlags source);

    abstract XK getPool();
}

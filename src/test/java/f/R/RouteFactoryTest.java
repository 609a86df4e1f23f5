/*
 * Checks that RouteFactory makes a OneEndRoute, a TwoEndRoute or a RealizerRoute, each holding the
 * ends or realizer it was given. Single and custom routes start with their flag false. Every call
 * to getPool returns the same RoutePool.
 */
package f.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RouteFactoryTest {

    @Test
    public void createsTheThreeRouteKindsWithTheirArgumentsAndOneSharedPool() {
        final AbstractRouteFactory factory = new RouteFactory();
        final RouteEnd a = new RouteEnd() {
        };
        final RouteEnd b = new RouteEnd() {
        };
        // A plain ClassRefCache serves as the DebugFlags argument.
        final DebugFlags realizer = new ClassRefCache();

        final OneEndRoute single = (OneEndRoute) factory.createRoute(a);
        assertSame(a, single.end);
        assertFalse(single.flag);
        final TwoEndRoute between = (TwoEndRoute) factory.createRouteBetween(a, b);
        assertSame(a, between.first);
        assertSame(b, between.second);
        final RealizerRoute custom = (RealizerRoute) factory.createCustomRoute(realizer);
        assertSame(realizer, custom.realizer);
        assertFalse(custom.flag);
        assertTrue(factory.getPool() instanceof RoutePool);
        // Two calls give the same object, so the pool is made once and then reused.
        assertSame(factory.getPool(), factory.getPool());
    }
}

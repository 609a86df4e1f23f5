package f.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RouteFactoryTest {

    @Test
    public void createsTheThreeRouteKindsWithTheirArgumentsAndOneSharedPool() {
        final L7 factory = new RouteFactory();
        final _I a = new _I() {
        };
        final _I b = new _I() {
        };
        final DebugFlags realizer = new ClassRefCache();

        final iu single = (iu) factory.createRoute(a);
        assertSame(a, single.end);
        assertFalse(single.flag);
        final fg between = (fg) factory.createRouteBetween(a, b);
        assertSame(a, between.first);
        assertSame(b, between.second);
        final UK custom = (UK) factory.createCustomRoute(realizer);
        assertSame(realizer, custom.realizer);
        assertFalse(custom.flag);
        assertTrue(factory.getPool() instanceof en);
        assertSame(factory.getPool(), factory.getPool());
    }
}

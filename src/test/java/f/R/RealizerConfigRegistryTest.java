/*
 * Checks how RealizerConfigRegistry stores named maps of spec objects, each keyed by its interface
 * class, and how it applies them to a realizer. It also checks the failures for an unknown name
 * and for a value of the wrong type, and that the list of names cannot be changed.
 */
package f.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class RealizerConfigRegistryTest {
    /**
     * The registry comes from a static accessor, and each test uses names the other does not.
     */
    private final RealizerConfigRegistry registry = ClassRefCache.getRegistry();

    @Test
    public void namedConfigurationIsReadListedAppliedOnceAndOutlivesItsRemoval() {
        final List log = new ArrayList();
        final To painter = new To() {
            public void paint(final ClassRefCache realizer, final Graphics2D g) {
            }
        };
        final Map map = registry.createMap();
        map.put(To.class, painter);
        map.put(eD.class, new eD() {
            public void configure(final ClassRefCache realizer) {
                log.add("update");
            }
        });
        registry.putConfig("round", map);

        // Lookups give the stored object, or null when the key class or the configuration name is
        // absent.
        assertSame(painter, registry.getConfigValue("round", To.class));
        assertNull(registry.getConfigValue("round", Uk.class));
        assertNull(registry.getConfigValue("nope", To.class));
        assertTrue(registry.getConfigNames().contains("round"));

        final ClassRefCache realizer = new ClassRefCache() {
            protected void configChanged() {
                log.add("changed");
            }

            protected void refresh() {
                log.add("refresh");
            }
        };
        // Applying a name runs the eD configurator first, then configChanged, then refresh.
        // Applying the same name a second time adds nothing to the log, as the next assertion
        // shows.
        registry.setConfig(realizer, "round");
        registry.setConfig(realizer, "round");
        assertEquals(Arrays.asList("update", "changed", "refresh"), log);
        assertEquals("round", realizer.config.name);

        // Removing a name drops it from the list, but a realizer that already holds the
        // configuration keeps it.
        registry.removeConfig("round");
        assertFalse(registry.getConfigNames().contains("round"));
        assertEquals("round", realizer.config.name);
    }

    @Test
    public void rejectsUnknownNamesWrongTypedSpecsAndWritesToTheNames() {
        try {
            registry.setConfig(new ClassRefCache(), "nope");
            fail();
        } catch (IllegalArgumentException e) {
            // The message quotes the unknown name inside escaped double quotes.
            assertEquals("Given configuration for GenericNodeRealizer does not exist: \"nope\"", e.getMessage());
        }
        final Map map = registry.createMap();
        map.put(To.class, "not a painter");
        try {
            // putConfig checks each value against its key class and throws before it registers the
            // name.
            registry.putConfig("bad", map);
            fail();
        } catch (ClassCastException e) {
            assertFalse(registry.getConfigNames().contains("bad"));
        }
        try {
            // The set of names is read-only, so callers cannot register a name through it.
            registry.getConfigNames().add("x");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }
}

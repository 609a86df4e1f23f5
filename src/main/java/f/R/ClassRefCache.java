package f.R;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.Map;

/**
 * The configurable realizer: paints and hit-tests through the specs of its {@link RealizerConfig},
 * falling back to the plain box of {@link DebugFlags} where a spec is missing. It owns the one
 * {@link RealizerConfigRegistry} and the class references the registry loads by name.
 */
public class ClassRefCache extends DebugFlags {
    /**
     * Shared by every instance. The no-argument constructor takes its default configuration from
     * it.
     */
    static final RealizerConfigRegistry REGISTRY = new RealizerConfigRegistry();

    /**
     * Loaded by name through the registry; null until then.
     */
    static Class nodeRealizerSpecClass;
    static Class edgeRealizerSpecClass;
    static Class labelRealizerSpecClass;
    static Class portRealizerSpecClass;
    static Class arrowRealizerSpecClass;
    static Class bendRealizerSpecClass;
    static Class shapeRealizerSpecClass;
    static Class viewRealizerSpecClass;
    static Class nodeStyleSpecClass;
    static Class groupRealizerSpecClass;
    static Class textRealizerSpecClass;
    static Class itemStyleSpecClass;
    static Class edgeStyleSpecClass;
    static Class nodeUpdaterClass;
    static Class layoutSpecClass;
    static Class selectionSpecClass;
    static Class decorationSpecClass;

    RealizerConfig config;
    private final Map properties;

    public ClassRefCache() {
        config = REGISTRY.getDefaultConfig();
        properties = new HashMap();
    }

    /**
     * Copies the state of the source; from another ClassRefCache also its configuration and a copy
     * of its properties.
     */
    public ClassRefCache(final DebugFlags source) {
        super(source);
        if (source instanceof ClassRefCache) {
            // The configuration object is shared with the source, but the properties get a map of
            // their own, so a later setProperty on either side does not reach the other.
            config = ((ClassRefCache) source).config;
            properties = new HashMap(((ClassRefCache) source).properties);
        } else {
            config = REGISTRY.getDefaultConfig();
            properties = new HashMap();
        }
    }

    public static RealizerConfigRegistry getRegistry() {
        return REGISTRY;
    }

    /**
     * A missing class becomes an error instead of a checked exception, so callers need no catch;
     * the message is carried over.
     */
    static Class loadClass(final String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Hook run after a configuration is applied; the realizer caches nothing from it.
     */
    protected void configChanged() {
    }

    /**
     * Hook run last when a configuration is applied; nothing to redo here.
     */
    protected void refresh() {
    }

    public void setProperty(final String key, final Object value) {
        properties.put(key, value);
    }

    public Object getProperty(final String key) {
        return properties.get(key);
    }

    public void paint(final Graphics2D g) {
        // Each operation uses its own spec: painting the node spec, contains the arrow spec and
        // intersects the bend spec. A null spec falls back to the plain box.
        if (config.nodeSpec != null) {
            config.nodeSpec.paint(this, g);
        } else {
            super.paint(g);
        }
    }

    public boolean contains(final double x, final double y) {
        if (config.arrowSpec != null) {
            return config.arrowSpec.contains(this, x, y);
        }
        return super.contains(x, y);
    }

    public boolean intersects(final double x, final double y, final double w, final double h, final Point2D result) {
        if (config.bendSpec != null) {
            return config.bendSpec.intersects(this, x, y, w, h, result);
        }
        return super.intersects(x, y, w, h, result);
    }
}

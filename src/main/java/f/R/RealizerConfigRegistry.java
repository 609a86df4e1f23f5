/*
 * Keeps named realizer configurations, each built from a map keyed by Class objects. putConfig
 * turns a filled map into a RealizerConfig by reading seventeen class slots, and getConfigValue
 * reads one slot back by class. setConfig looks up a name and, only when the result differs from
 * the object's current config, assigns it and runs applyConfig. applyConfig lets the config's
 * updater configure the object, then calls configChanged and refresh. The Class keys are loaded on
 * first use and cached in static fields of ClassRefCache.
 */
package f.R;

import f.R.f.N;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealizerConfigRegistry {
    /**
     * Returned by getDefaultConfig but never put into configs by this class, so lookups by name do
     * not find it.
     */
    private final RealizerConfig defaultConfig = new RealizerConfig("DEFAULT");
    /**
     * Maps each name to its RealizerConfig. With raw types, a wrongly typed entry surfaces only at
     * the casts in getConfig or getConfigValue.
     */
    Map configs = new HashMap();
    Set configNames;

    RealizerConfigRegistry() {
        // A live read-only view of the key set: later additions and removals show up in it, and
        // callers cannot change configs through it.
        this.configNames = Collections.unmodifiableSet(this.configs.keySet());
    }

    /**
     * createConfig reads spec maps by Class key; this hands out an empty HashMap to fill that way.
     */
    public Map createMap() {
        return new HashMap();
    }

    public void putConfig(String name, Map spec) {
        // Slot values are copied out of the map now, so changing the map later leaves the stored
        // config alone. Reusing a name replaces the old config, but objects that already hold the
        // old instance keep it until setConfig runs again.
        RealizerConfig config = createConfig(name, spec);
        this.configs.put(name, config);
    }

    public Object getConfigValue(String configName, Class clazz) {
        // An unknown name yields null here, whereas getConfig throws.
        RealizerConfig config = (RealizerConfig) this.configs.get(configName);
        if (config == null) {
            return null;
        }
        // Every branch compares by identity with a Class that is loaded and cached on first use. A
        // subclass of a slot type matches no branch; for example, only the exact Class loaded for
        // f.R.To returns nodeSpec.
        if (clazz == (ClassRefCache.nodeRealizerSpecClass != null ? ClassRefCache.nodeRealizerSpecClass : (ClassRefCache.nodeRealizerSpecClass = ClassRefCache.loadClass("f.R.To")))) {
            return config.nodeSpec;
        }
        if (clazz == (ClassRefCache.edgeRealizerSpecClass != null ? ClassRefCache.edgeRealizerSpecClass : (ClassRefCache.edgeRealizerSpecClass = ClassRefCache.loadClass("f.R.Uk")))) {
            return config.edgeSpec;
        }
        if (clazz == (ClassRefCache.labelRealizerSpecClass != null ? ClassRefCache.labelRealizerSpecClass : (ClassRefCache.labelRealizerSpecClass = ClassRefCache.loadClass("f.R.TI")))) {
            return config.labelSpec;
        }
        if (clazz == (ClassRefCache.portRealizerSpecClass != null ? ClassRefCache.portRealizerSpecClass : (ClassRefCache.portRealizerSpecClass = ClassRefCache.loadClass("f.R.XO")))) {
            return config.portSpec;
        }
        if (clazz == (ClassRefCache.arrowRealizerSpecClass != null ? ClassRefCache.arrowRealizerSpecClass : (ClassRefCache.arrowRealizerSpecClass = ClassRefCache.loadClass("f.R.X2")))) {
            return config.arrowSpec;
        }
        if (clazz == (ClassRefCache.bendRealizerSpecClass != null ? ClassRefCache.bendRealizerSpecClass : (ClassRefCache.bendRealizerSpecClass = ClassRefCache.loadClass("f.R.xL")))) {
            return config.bendSpec;
        }
        if (clazz == (ClassRefCache.shapeRealizerSpecClass != null ? ClassRefCache.shapeRealizerSpecClass : (ClassRefCache.shapeRealizerSpecClass = ClassRefCache.loadClass("f.R.oL")))) {
            return config.shapeSpec;
        }
        if (clazz == (ClassRefCache.viewRealizerSpecClass != null ? ClassRefCache.viewRealizerSpecClass : (ClassRefCache.viewRealizerSpecClass = ClassRefCache.loadClass("f.R.j")))) {
            return config.viewSpec;
        }
        if (clazz == (ClassRefCache.nodeStyleSpecClass != null ? ClassRefCache.nodeStyleSpecClass : (ClassRefCache.nodeStyleSpecClass = ClassRefCache.loadClass("f.R.I")))) {
            return config.nodeStyle;
        }
        if (clazz == (ClassRefCache.groupRealizerSpecClass != null ? ClassRefCache.groupRealizerSpecClass : (ClassRefCache.groupRealizerSpecClass = ClassRefCache.loadClass("f.R.ep")))) {
            return config.groupSpec;
        }
        if (clazz == (ClassRefCache.textRealizerSpecClass != null ? ClassRefCache.textRealizerSpecClass : (ClassRefCache.textRealizerSpecClass = ClassRefCache.loadClass("f.R.tT")))) {
            return config.textSpec;
        }
        if (clazz == (ClassRefCache.itemStyleSpecClass != null ? ClassRefCache.itemStyleSpecClass : (ClassRefCache.itemStyleSpecClass = ClassRefCache.loadClass("f.R.f.N")))) {
            return config.itemStyle;
        }
        if (clazz == (ClassRefCache.edgeStyleSpecClass != null ? ClassRefCache.edgeStyleSpecClass : (ClassRefCache.edgeStyleSpecClass = ClassRefCache.loadClass("f.R.oo")))) {
            return config.edgeStyle;
        }
        if (clazz == (ClassRefCache.nodeUpdaterClass != null ? ClassRefCache.nodeUpdaterClass : (ClassRefCache.nodeUpdaterClass = ClassRefCache.loadClass("f.R.eD")))) {
            return config.updater;
        }
        if (clazz == (ClassRefCache.layoutSpecClass != null ? ClassRefCache.layoutSpecClass : (ClassRefCache.layoutSpecClass = ClassRefCache.loadClass("f.R._p")))) {
            return config.layoutSpec;
        }
        if (clazz == (ClassRefCache.selectionSpecClass != null ? ClassRefCache.selectionSpecClass : (ClassRefCache.selectionSpecClass = ClassRefCache.loadClass("f.R.TW")))) {
            return config.selectionSpec;
        }
        if (clazz == (ClassRefCache.decorationSpecClass != null ? ClassRefCache.decorationSpecClass : (ClassRefCache.decorationSpecClass = ClassRefCache.loadClass("f.R.oS")))) {
            return config.decorationSpec;
        }
        // Reached when clazz matches no slot.
        return null;
    }

    RealizerConfig getDefaultConfig() {
        return this.defaultConfig;
    }

    RealizerConfig getConfig(String configName) {
        RealizerConfig config = (RealizerConfig) this.configs.get(configName);
        if (config != null) {
            return config;
        }
        // For example, getConfig("X") with no entry for "X" throws IllegalArgumentException, with
        // the name quoted in the message.
        throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + configName + "\"");
    }

    public void setConfig(ClassRefCache gnr, String name) {
        RealizerConfig config = getConfig(name);
        // An identity check: setting the same config object again skips the updater, configChanged
        // and refresh entirely.
        if (gnr.config != config) {
            gnr.config = config;
            applyConfig(gnr);
        }
    }

    /**
     * Returns the same view instance on every call.
     */
    public Set getConfigNames() {
        return this.configNames;
    }

    public void removeConfig(String name) {
        // Objects whose config field already points at the removed config keep it; only later
        // lookups by this name fail.
        this.configs.remove(name);
    }

    static void applyConfig(ClassRefCache r) {
        eD updater = r.config.updater;
        // A config with no updater skips this step, but configChanged and refresh still run, in
        // that order.
        if (updater != null) {
            updater.configure(r);
        }
        r.configChanged();
        r.refresh();
    }

    static void applyConfigWithMap(ClassRefCache r, String theConfigName, Map spec) {
        // Builds a fresh config that is never added to configs, and theConfigName is not checked
        // against registered names.
        r.config = createConfig(theConfigName, spec);
        applyConfig(r);
    }

    private static RealizerConfig createConfig(String name, Map spec) {
        RealizerConfig config = new RealizerConfig(name);
        // A key missing from the map leaves its slot null. A value of the wrong type throws
        // ClassCastException at its cast, so putConfig stores nothing in that case.
        config.nodeSpec = (To) spec.get(ClassRefCache.nodeRealizerSpecClass != null ? ClassRefCache.nodeRealizerSpecClass : (ClassRefCache.nodeRealizerSpecClass = ClassRefCache.loadClass("f.R.To")));
        config.edgeSpec = (Uk) spec.get(ClassRefCache.edgeRealizerSpecClass != null ? ClassRefCache.edgeRealizerSpecClass : (ClassRefCache.edgeRealizerSpecClass = ClassRefCache.loadClass("f.R.Uk")));
        config.labelSpec = (TI) spec.get(ClassRefCache.labelRealizerSpecClass != null ? ClassRefCache.labelRealizerSpecClass : (ClassRefCache.labelRealizerSpecClass = ClassRefCache.loadClass("f.R.TI")));
        config.portSpec = (XO) spec.get(ClassRefCache.portRealizerSpecClass != null ? ClassRefCache.portRealizerSpecClass : (ClassRefCache.portRealizerSpecClass = ClassRefCache.loadClass("f.R.XO")));
        config.arrowSpec = (X2) spec.get(ClassRefCache.arrowRealizerSpecClass != null ? ClassRefCache.arrowRealizerSpecClass : (ClassRefCache.arrowRealizerSpecClass = ClassRefCache.loadClass("f.R.X2")));
        config.bendSpec = (xL) spec.get(ClassRefCache.bendRealizerSpecClass != null ? ClassRefCache.bendRealizerSpecClass : (ClassRefCache.bendRealizerSpecClass = ClassRefCache.loadClass("f.R.xL")));
        config.shapeSpec = (oL) spec.get(ClassRefCache.shapeRealizerSpecClass != null ? ClassRefCache.shapeRealizerSpecClass : (ClassRefCache.shapeRealizerSpecClass = ClassRefCache.loadClass("f.R.oL")));
        config.viewSpec = (j) spec.get(ClassRefCache.viewRealizerSpecClass != null ? ClassRefCache.viewRealizerSpecClass : (ClassRefCache.viewRealizerSpecClass = ClassRefCache.loadClass("f.R.j")));
        config.nodeStyle = (I) spec.get(ClassRefCache.nodeStyleSpecClass != null ? ClassRefCache.nodeStyleSpecClass : (ClassRefCache.nodeStyleSpecClass = ClassRefCache.loadClass("f.R.I")));
        config.groupSpec = (ep) spec.get(ClassRefCache.groupRealizerSpecClass != null ? ClassRefCache.groupRealizerSpecClass : (ClassRefCache.groupRealizerSpecClass = ClassRefCache.loadClass("f.R.ep")));
        config.textSpec = (tT) spec.get(ClassRefCache.textRealizerSpecClass != null ? ClassRefCache.textRealizerSpecClass : (ClassRefCache.textRealizerSpecClass = ClassRefCache.loadClass("f.R.tT")));
        config.itemStyle = (N) spec.get(ClassRefCache.itemStyleSpecClass != null ? ClassRefCache.itemStyleSpecClass : (ClassRefCache.itemStyleSpecClass = ClassRefCache.loadClass("f.R.f.N")));
        config.edgeStyle = (oo) spec.get(ClassRefCache.edgeStyleSpecClass != null ? ClassRefCache.edgeStyleSpecClass : (ClassRefCache.edgeStyleSpecClass = ClassRefCache.loadClass("f.R.oo")));
        config.updater = (eD) spec.get(ClassRefCache.nodeUpdaterClass != null ? ClassRefCache.nodeUpdaterClass : (ClassRefCache.nodeUpdaterClass = ClassRefCache.loadClass("f.R.eD")));
        config.layoutSpec = (_p) spec.get(ClassRefCache.layoutSpecClass != null ? ClassRefCache.layoutSpecClass : (ClassRefCache.layoutSpecClass = ClassRefCache.loadClass("f.R._p")));
        config.selectionSpec = (TW) spec.get(ClassRefCache.selectionSpecClass != null ? ClassRefCache.selectionSpecClass : (ClassRefCache.selectionSpecClass = ClassRefCache.loadClass("f.R.TW")));
        config.decorationSpec = (oS) spec.get(ClassRefCache.decorationSpecClass != null ? ClassRefCache.decorationSpecClass : (ClassRefCache.decorationSpecClass = ClassRefCache.loadClass("f.R.oS")));
        return config;
    }
}

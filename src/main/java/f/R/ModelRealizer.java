package f.R;

import f.graph.Edge;
import f.graph.Item;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps values for items, each against a model edge, and hands out resolvers bound to one edge.
 */
class ModelRealizer {
    private final Map<Edge, Map<Item, Object>> context = new HashMap<Edge, Map<Item, Object>>();

    void setValue(Edge edge, Item item, Object value) {
        // The inner map is made on the first value for an edge.
        Map<Item, Object> values = context.get(edge);
        if (values == null) {
            values = new HashMap<Item, Object>();
            context.put(edge, values);
        }
        // A second value for the same edge and item replaces the first.
        values.put(item, value);
    }

    /** A resolver for values against the given edge. */
    ModelAction forEdge(Edge edge) {
        return new ModelValueProvider(this, edge);
    }

    // The value for the item against the edge, or null.
    private Object lookUp(Map<Edge, Map<Item, Object>> context, Edge edge, Item item) {
        final Map<Item, Object> values = context.get(edge);
        // A stored null and a missing value both give null.
        return values == null ? null : values.get(item);
    }

    /**
     * Looks up in the given map, which need not be this realizer's own.
     */
    static Object resolveValue(ModelRealizer realizer, Map<Edge, Map<Item, Object>> context, Edge edge, Item item) {
        return realizer.lookUp(context, edge, item);
    }

    /**
     * The live map, not a copy; changes to it change this realizer.
     */
    static Map<Edge, Map<Item, Object>> getContext(ModelRealizer realizer) {
        return realizer.context;
    }
}

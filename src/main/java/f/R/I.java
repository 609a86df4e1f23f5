package f.R;

/**
 * Node style slot of a realizer configuration; stored and looked up by its class only.
 */
public interface I {
}

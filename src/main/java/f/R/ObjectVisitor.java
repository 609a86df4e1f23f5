package f.R;

/**
 * Processes {@link ob} instances.
 */
public interface ObjectVisitor extends _Z {
  /**
   * Accepts an {@link ob} instance for processing.
   *
   * @param c the {@link ob} instance for processing.
   */
  public void accept(ob c);
}

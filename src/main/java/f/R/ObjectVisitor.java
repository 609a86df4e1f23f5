package f.R;

/**
 * Processes {@link Visitable} instances.
 */
public interface ObjectVisitor extends Optimizer {
  /**
   * Accepts a {@link Visitable} instance for processing.
   *
   * @param c the {@link Visitable} instance for processing.
   */
  public void accept(Visitable c);
}

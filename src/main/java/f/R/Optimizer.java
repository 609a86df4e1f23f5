package f.R;

/**
 * The party a point constraint works for; the snapping engine passes it through.
 */
public interface Optimizer {
}

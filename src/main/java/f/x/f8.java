package f.x;

/**
 * The layout of a node label: the model that places it, its box and the model's parameter.
 */
public interface f8 {
    NodeLabelModel f_5();

    f.T.z f();

    Object f_6();
}

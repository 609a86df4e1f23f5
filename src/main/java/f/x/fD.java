package f.x;

/**
 * The layout of an edge label: the model that places it, its box and the model's parameter.
 */
public interface fD {
    EdgeLabelModel f_4();

    f.T.z f();

    Object f_6();
}

package f.R;

/**
 * An item with a depth.
 */
class Uj {
    double t;
}

package f.T;

/**
 * A rectangle: L is x, T is y, f_3 the width and U the height. A label box serves as its own size
 * and its own bounding box.
 */
public class z {
    public double L;
    public double T;
    public double f_3;
    public double U;

    public z(double x, double y, double width, double height) {
        this.L = x;
        this.T = y;
        this.f_3 = width;
        this.U = height;
    }

    /** The bounding box: this rectangle. */
    public z f() {
        return this;
    }

    /** The size: this rectangle, of which only the width and height count. */
    public z f_5() {
        return this;
    }
}

package f.R;

/**
 * A route from one end.
 */
class iu implements XK {
    final _I end;
    final boolean flag;

    iu(final _I end, final boolean flag) {
        this.end = end;
        this.flag = flag;
    }
}

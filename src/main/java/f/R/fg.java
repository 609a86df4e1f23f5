package f.R;

/**
 * A route between two ends.
 */
class fg implements XK {
    final _I first;
    final _I second;

    fg(final _I first, final _I second) {
        this.first = first;
        this.second = second;
    }
}

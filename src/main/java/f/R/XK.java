package f.R;

/**
 * A route object made by an {@link L7}.
 */
interface XK {
}

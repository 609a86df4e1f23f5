package f.R;

/**
 * The pool an {@link L7} shares among its routes.
 */
class en implements XK {
}

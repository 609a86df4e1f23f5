package f.t;

/**
 * Prepares animations for the player.
 */
public class f_2 {
    /**
     * Returns the animation to play. The player itself times the frames, so the animation is
     * played as it is.
     */
    public static Q U(Q animation) {
        return animation;
    }
}

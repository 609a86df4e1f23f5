package f.t;

/**
 * Prepares animations for the player.
 */
public class Animations {
    /**
     * Returns the animation to play. The player itself times the frames, so the animation is
     * played as it is.
     */
    public static Animation wrap(Animation animation) {
        // Returns the same instance, not a copy or a wrapper.
        return animation;
    }
}

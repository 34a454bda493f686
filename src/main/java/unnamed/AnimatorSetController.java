/*
 * Singleton that forwards seeking to a play time and reversing to whichever AnimatorSet the caller
 * passes in, so both operations are reached through one shared instance.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorSetController {
    public static final AnimatorSetController INSTANCE = new AnimatorSetController();

    public final void setAnimatorPlayTime(AnimatorSet animatorSet, long time) {
        animatorSet.setCurrentPlayTime(time);
    }

    public final void reverseAnimator(AnimatorSet animatorSet) {
        animatorSet.reverse();
    }
}

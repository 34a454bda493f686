/*
 * Exposes AnimatorSet.getTotalDuration through one shared instance, returning the set's total
 * duration in milliseconds.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class DurationCalculator {
   public static final DurationCalculator INSTANCE = new DurationCalculator();

   public final long computeTotalDuration(AnimatorSet set) {
      return set.getTotalDuration();
   }
}

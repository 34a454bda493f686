// Stands for androidx.compose.animation.core.InfiniteTransitionKt (rememberInfiniteTransition, and animateFloat from 0
// to a target).
package unnamed;

import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;

public final class Transitions {
    private Transitions() {
    }

    public static InfiniteTransition remember(String label, androidx.compose.runtime.Composer composer, int changed) {
        return InfiniteTransitionKt.rememberInfiniteTransition(label, composer, 0, 0);
    }

    public static FloatState animateFloat(InfiniteTransition transition, float targetValue, InfiniteRepeatableSpec spec,
            String label, androidx.compose.runtime.Composer composer, int changed, int mask) {
        return new FloatState(InfiniteTransitionKt.animateFloat(transition, 0.0F, targetValue, spec, label, composer, 0, 0));
    }
}

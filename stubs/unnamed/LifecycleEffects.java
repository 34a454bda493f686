// Stands for androidx.compose.runtime.EffectsKt (DisposableEffect keyed on a lifecycle owner and two more keys).
package unnamed;

import androidx.compose.runtime.EffectsKt;

public final class LifecycleEffects {
    private LifecycleEffects() {
    }

    /** DisposableEffect(owner, key2, key3) { effect(this) }. */
    public static void keyedLifecycleEffect(Object owner, Object key2, Object key3, ActionsHolder effect,
            androidx.compose.runtime.Composer composer) {
        EffectsKt.DisposableEffect(owner, key2, key3,
                scope -> (androidx.compose.runtime.DisposableEffectResult) effect.invoke(new DisposableEffectScope(scope)),
                composer, 0);
    }
}

// Stands for androidx.compose.runtime.EffectsKt (DisposableEffect keyed on a lifecycle owner and two more keys),
// and for androidx.lifecycle.compose.LifecycleEffectKt (observe: LifecycleStartEffect with two keys).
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

    /**
     * The restart of androidx.lifecycle.compose's LifecycleStartEffect(key1, key2, owner, effects):
     * drawn again with the composer recomposition hands over.
     */
    @SuppressWarnings("unchecked")
    public static void observe(Object key1, Object key2, androidx.lifecycle.LifecycleOwner owner, ActionsHolder effects,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.lifecycle.compose.LifecycleEffectKt.LifecycleStartEffect(key1, key2, owner, effects, composer, changed, 0);
    }
}

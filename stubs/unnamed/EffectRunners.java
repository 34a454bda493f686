// Stands for androidx.compose.runtime.EffectsKt (DisposableEffect with one key).
package unnamed;

import androidx.compose.runtime.EffectsKt;

public final class EffectRunners {
    private EffectRunners() {
    }

    public static void disposableEffect(Object key, ActionsHolder effect, androidx.compose.runtime.Composer composer) {
        EffectsKt.DisposableEffect(key,
                scope -> (androidx.compose.runtime.DisposableEffectResult) effect.invoke(new DisposableEffectScope(scope)),
                composer, 0);
    }
}

// Stands for androidx.compose.runtime.EffectsKt (DisposableEffect with one key).
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function1;

public final class ff5 {
    private ff5() {
    }

    /** The effect receives the runtime's scope as an EffectScope and answers its DisposableEffectResult. */
    public static void a(Object key, Function1 effect, jo0 composer) {
        EffectsKt.DisposableEffect(key,
                (kotlin.jvm.functions.Function1<androidx.compose.runtime.DisposableEffectScope, DisposableEffectResult>)
                        scope -> (DisposableEffectResult) effect.invoke(new EffectScope(scope)),
                composer, 0);
    }
}

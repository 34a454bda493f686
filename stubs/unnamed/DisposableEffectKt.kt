// Stands for androidx.compose.runtime.EffectsKt (DisposableEffect with one key).
package unnamed

import androidx.compose.runtime.Composer

object DisposableEffectKt {
    @JvmStatic fun disposableEffect(key: Any?, effect: kotlin.jvm.functions.Function1<Any?, Any?>, composer: Composer) =
        EffectCall.disposableEffect(key, null, effect, composer)
}

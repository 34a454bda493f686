// Stands for androidx.compose.runtime.EffectsKt (DisposableEffect with two keys, under the name SelfieIntroVideoKt uses).
package unnamed

import androidx.compose.runtime.Composer

object DisposableEffects {
    @JvmStatic fun disposableEffect(key1: Any?, key2: Any?, effect: kotlin.jvm.functions.Function1<Any?, Any?>, composer: Composer) =
        EffectCall.disposableEffect(key1, key2, effect, composer)
}

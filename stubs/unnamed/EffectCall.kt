// Hands the compiled-form DisposableEffect calls to Compose: the effect gets the scope as the renamed
// DisposableEffectScope and returns the result the runtime disposes.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect

internal object EffectCall {
    fun disposableEffect(key1: Any?, key2: Any?, effect: kotlin.jvm.functions.Function1<Any?, Any?>, composer: Composer) {
        ComposeCall.run(composer) {
            DisposableEffect(key1, key2) {
                effect.invoke(DisposableEffectScope(this)) as androidx.compose.runtime.DisposableEffectResult
            }
        }
    }
}

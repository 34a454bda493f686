// Stands for androidx.compose.runtime.CompositionLocalKt (CompositionLocalProvider with one value or several).
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue

object ComposeRenderer {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun provide(value: ProvidedValue<*>, content: kotlin.jvm.functions.Function2<*, *, *>, composer: Composer, changed: Int) {
        val body = content as @Composable () -> kotlin.Unit
        ComposeCall.run(composer) { CompositionLocalProvider(value, content = body) }
    }

    /** provide under the name ScreenLambda's restarts call. */
    @JvmStatic fun render(value: ProvidedValue<*>, content: kotlin.jvm.functions.Function2<*, *, *>, composer: Composer, changed: Int) =
        provide(value, content, composer, changed)

    /** CompositionLocalProvider with several values. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun renderAll(values: Array<ProvidedValue<*>>, content: kotlin.jvm.functions.Function2<*, *, *>, composer: Composer, changed: Int) {
        val body = content as @Composable () -> kotlin.Unit
        ComposeCall.run(composer) { CompositionLocalProvider(*values, content = body) }
    }
}

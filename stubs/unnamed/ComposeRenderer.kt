// Stands for androidx.compose.runtime.CompositionLocalKt (CompositionLocalProvider with one value).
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
}

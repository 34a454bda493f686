// Runs a composable from the compiled-form stand-ins, which get the composer as a plain argument: the
// content is invoked as the (composer, changed) function the Compose compiler makes of it.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal object ComposeCall {
    @Suppress("UNCHECKED_CAST")
    fun run(composer: Composer, content: @Composable () -> kotlin.Unit) {
        (content as (Composer, Int) -> kotlin.Unit)(composer, 0)
    }
}

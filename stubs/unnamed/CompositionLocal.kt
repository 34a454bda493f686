// Stands for androidx.compose.runtime.ProvidableCompositionLocal (one more name; see CompositionLocalHolder).
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal

open class CompositionLocal(real: ProvidableCompositionLocal<Any?>) : CompositionLocalHolder(real)

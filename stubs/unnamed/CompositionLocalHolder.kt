// Stands for androidx.compose.runtime.ProvidableCompositionLocal as a type, holding the library's local; provides
// hands the library value behind a renamed holder to it.
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue

open class CompositionLocalHolder(@JvmField val real: ProvidableCompositionLocal<Any?>) {
    fun provides(value: Any?): ProvidedValue<Any?> = real provides when (value) {
        is LayoutDirection -> value.real
        else -> value
    }
}

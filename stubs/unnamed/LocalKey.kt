// Stands for androidx.compose.runtime.CompositionLocal as LocalAccess reads it, holding the library's local.
package unnamed

import androidx.compose.runtime.CompositionLocal

class LocalKey(@JvmField val real: CompositionLocal<*>)

// Stands for androidx.compose.foundation.ScrollState, holding the library's.
package unnamed

import androidx.compose.foundation.ScrollState

class ScaffoldInsets(@JvmField val real: ScrollState)

// Stands for androidx.compose.ui.draw.DrawResult, holding the library's result.
package unnamed

import androidx.compose.ui.draw.DrawResult

class CacheDrawResult(@JvmField val real: DrawResult)

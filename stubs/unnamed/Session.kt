// Stands for androidx.compose.ui.layout.MeasureResult, holding the library's result.
package unnamed

import androidx.compose.ui.layout.MeasureResult

class Session(@JvmField val real: MeasureResult)

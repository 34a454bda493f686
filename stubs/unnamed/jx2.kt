// Stands for androidx.compose.ui.layout.MeasureResult, holding the library's result.
package unnamed

import androidx.compose.ui.layout.MeasureResult

class jx2(@JvmField val real: MeasureResult)

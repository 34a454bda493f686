// Stands for androidx.compose.ui.unit.Density (p0 = roundToPx of a dp value); DensityWrapper is the instance.
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

interface f61 : Density {
    fun p0(dp: Float): Int = dp.dp.roundToPx()
}

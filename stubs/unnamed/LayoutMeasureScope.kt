// Stands for androidx.compose.ui.layout.MeasureScope (one more name; see kx2), wrapping the library's scope.
package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.dp

class LayoutMeasureScope(@JvmField val real: MeasureScope) {
    /** Density.roundToPx for a Dp value. */
    fun roundToPx(dp: Float): Int = with(real) { dp.dp.roundToPx() }

    @Suppress("UNCHECKED_CAST")
    fun layout(width: Int, height: Int, alignmentLines: Map<*, *>, placement: kotlin.jvm.functions.Function1<Any?, Any?>): Session =
        Session(real.layout(width, height, alignmentLines as Map<AlignmentLine, Int>) { placement.invoke(PlacingScope(this)) })
}

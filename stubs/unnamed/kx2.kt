// Stands for androidx.compose.ui.layout.MeasureScope, wrapping the library's scope (I = layout).
package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureScope

class kx2(@JvmField val real: MeasureScope) {
    @Suppress("UNCHECKED_CAST")
    fun I(width: Int, height: Int, alignmentLines: Map<*, *>, placement: kotlin.jvm.functions.Function1<Any?, Any?>): jx2 =
        jx2(real.layout(width, height, alignmentLines as Map<AlignmentLine, Int>) { placement.invoke(gj3(this)) })
}

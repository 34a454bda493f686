// Stands for androidx.compose.ui.layout.LayoutModifierKt (layout), under its renamed name a; the measure block
// gets the renamed measure scope, measurable and constraints.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import unnamed.ModifierWrapper
import unnamed.bx2
import unnamed.jq0
import unnamed.jx2
import unnamed.kx2

object a {
    @JvmStatic fun b(modifier: Modifier, measure: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>): ModifierWrapper =
        ModifierWrapper.of(modifier.layout { measurable, constraints ->
            (measure.invoke(kx2(this), bx2(measurable), jq0.of(constraints)) as jx2).real
        })
}

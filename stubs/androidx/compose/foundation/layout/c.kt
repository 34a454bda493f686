// Stands for androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl, under its renamed name c, wrapping the
// library's scope: d the max width in dp, a BoxScope.align.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import unnamed.ModifierWrapper

class c(private val real: BoxWithConstraintsScope) : unnamed.BoxScopeLike {
    fun d(): Float = real.maxWidth.value

    fun a(modifier: Modifier, alignment: Alignment): ModifierWrapper =
        ModifierWrapper.of(with(real) { ModifierWrapper.unwrap(modifier).align(alignment) })
}

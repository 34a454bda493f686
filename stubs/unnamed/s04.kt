// Stands for androidx.compose.foundation.layout.RowScopeInstance (a: the instance; b: weight(1f, fill)).
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

interface s04 : RowContentScope {
    fun b(modifier: Modifier, fill: Boolean): ModifierWrapper =
        ModifierWrapper.of(with(this as RowScope) { ModifierWrapper.unwrap(modifier).weight(1f, fill) })

    /** b under the name VfRow calls it. */
    fun align(modifier: Modifier, fill: Boolean): ModifierWrapper = b(modifier, fill)

    companion object {
        @JvmField val a: s04 = RowScopeHolder.create()
    }
}

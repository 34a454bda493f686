// Stands for androidx.compose.foundation.layout.RowScope (one more name; LayoutScopeWrapper is the instance):
// weight(scope, modifier) is Modifier.weight(1f) in that row.
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

interface RowItemScope : RowScope {
    companion object {
        @JvmStatic fun weight(scope: RowItemScope, modifier: Modifier): ModifierWrapper =
            ModifierWrapper.of(with(scope) { ModifierWrapper.unwrap(modifier).weight(1f) })
    }
}

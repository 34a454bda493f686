// Hands a layout scope the runtime passes to a composable lambda on as the renamed scope types.
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope

internal object Scopes {
    @JvmStatic fun wrap(scope: Any?): Any? = when (scope) {
        is LayoutScopeWrapper -> scope
        is RowScope, is ColumnScope -> LayoutScopeWrapper(scope)
        else -> scope
    }
}

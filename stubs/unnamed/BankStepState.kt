// Stands for androidx.compose.foundation.layout.ColumnScope and RowScope (the receiver of the SDK's layout content;
// LayoutScopeWrapper is the instance).
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

interface BankStepState : ButtonRowScope, mk0 {
    companion object {
        /** weight(weight) in a column or row scope, filling its share. */
        @JvmStatic fun weight(scope: Any, modifier: Modifier, weight: Float): ModifierWrapper = ModifierWrapper.of(
            when (val s = Scopes.wrap(scope)) {
                is LayoutScopeWrapper -> with(s) { ModifierWrapper.unwrap(modifier).weight(weight, true) }
                else -> error("not a layout scope: $scope")
            }
        )
    }
}

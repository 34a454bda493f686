// Stands for androidx.compose.foundation.layout.RowScope (first of its renamed names; RowScopeWrapper is the instance).
package unnamed

import androidx.compose.foundation.layout.RowScope

interface r04 : RowScope, unnamed.RowScope, RowItemScope

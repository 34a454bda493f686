// Stands for androidx.compose.foundation.layout.ColumnScope (one more name; LayoutScopeWrapper is the instance).
package unnamed

import androidx.compose.foundation.layout.ColumnScope

interface mk0 : ColumnScope, ColumnContentScope, ColumnScopeInstance

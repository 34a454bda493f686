// Stands for androidx.compose.foundation.layout.RowScope (one more name; LayoutScopeWrapper is the instance).
package unnamed

interface RowScope : androidx.compose.foundation.layout.RowScope

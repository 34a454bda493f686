// Stands for androidx.compose.foundation.layout.ColumnScope (one more name; LayoutScopeWrapper is the instance).
package unnamed

interface ColumnContentScope : androidx.compose.foundation.layout.ColumnScope

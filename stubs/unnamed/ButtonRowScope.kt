// Stands for androidx.compose.foundation.layout.RowScope (one more name; see RowScopeWrapper).
package unnamed

interface ButtonRowScope : r04

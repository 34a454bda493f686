// Stands for androidx.compose.foundation.layout.RowScope as a button's content scope (one more name; ActionButtons
// hands its content the library's scope under this name).
package unnamed

interface ContentScope : androidx.compose.foundation.layout.RowScope

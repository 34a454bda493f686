// Stands for androidx.compose.ui.Alignment.Vertical (one more name; see ax).
package unnamed

interface VerticalAlign : androidx.compose.ui.Alignment.Vertical

// Stands for androidx.compose.ui.Alignment.Horizontal (one more name; see zw).
package unnamed

interface HorizontalAlign : androidx.compose.ui.Alignment.Horizontal

// Stands for androidx.compose.ui.Alignment (one more name; see bx).
package unnamed

interface BoxAlignment : androidx.compose.ui.Alignment

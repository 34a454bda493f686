// Stands for androidx.compose.ui.Alignment (one more name; see bx).
package unnamed

interface BoxAlign : androidx.compose.ui.Alignment

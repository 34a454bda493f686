// Stands for androidx.compose.ui.Alignment (one more name; see bx).
package unnamed

interface AlignmentSpec : androidx.compose.ui.Alignment

// Stands for androidx.compose.ui.Alignment (one more name; see bx).
package unnamed

import androidx.compose.ui.Alignment

interface AlignmentValue : Alignment

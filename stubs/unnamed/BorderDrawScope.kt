// Stands for androidx.compose.ui.graphics.drawscope.DrawScope (the receiver of a drawBehind block).
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

interface BorderDrawScope : DrawScope

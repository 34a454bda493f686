// Stands for androidx.compose.ui.graphics.vector.ImageVector (one more name; holds the library's vector).
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

class IconHolder(@JvmField val real: ImageVector)

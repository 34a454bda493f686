// Stands for androidx.compose.ui.graphics.painter.Painter as a type (one more name), holding the library's.
package unnamed

import androidx.compose.ui.graphics.painter.Painter

class IconPainter(@JvmField val real: Painter)

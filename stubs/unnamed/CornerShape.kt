// Stands for androidx.compose.foundation.shape.CornerBasedShape as a type, holding the library's shape.
package unnamed

import androidx.compose.ui.graphics.Shape

class CornerShape(@JvmField val real: Shape) : Shape by real

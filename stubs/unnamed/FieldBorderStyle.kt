// Stands for androidx.compose.ui.graphics.Color, boxed (a captured colour of a merged lambda).
package unnamed

import androidx.compose.ui.graphics.Color

class FieldBorderStyle(@JvmField val value: Long) {
    val color: Color get() = Color(value.toULong())
}

// Stands for androidx.compose.ui.graphics.Color on its packed long value (copy(alpha)).
package unnamed

import androidx.compose.ui.graphics.Color as ComposeColor

class Color(@JvmField val value: Long) {
    companion object {
        /** copy(alpha = alpha). */
        @JvmStatic fun b(alpha: Float, color: Long): Long = ComposeColor(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}

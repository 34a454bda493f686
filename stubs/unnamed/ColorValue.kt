// Stands for androidx.compose.ui.graphics.Color boxed, its packed value read as a field; the companion holds black (the
// base tint), transparent (an idle background) and copy(alpha) on packed values.
package unnamed

import androidx.compose.ui.graphics.Color

class ColorValue(@JvmField val value: Long) {
    companion object {
        @JvmField val black: Long = Color.Black.value.toLong()
        @JvmField val BASE_TINT: Long = black
        @JvmField val IDLE_BACKGROUND: Long = Color.Transparent.value.toLong()

        @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /** Color's equality on packed values. */
        @JvmStatic fun areEqual(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())
    }
}

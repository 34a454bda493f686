// Stands for androidx.compose.ui.graphics.Color on its packed long value (boxed as Color(value); b = copy(alpha),
// c/d/f/g = alpha/blue/green/red).
package unnamed

import androidx.compose.ui.graphics.Color as ComposeColor

class Color(@JvmField val value: Long) {
    companion object {
        @JvmStatic fun b(alpha: Float, color: Long): Long = ComposeColor(color.toULong()).copy(alpha = alpha).value.toLong()

        @JvmStatic fun c(color: Long): Float = ComposeColor(color.toULong()).alpha

        @JvmStatic fun d(color: Long): Float = ComposeColor(color.toULong()).blue

        @JvmStatic fun f(color: Long): Float = ComposeColor(color.toULong()).green

        @JvmStatic fun g(color: Long): Float = ComposeColor(color.toULong()).red
    }
}

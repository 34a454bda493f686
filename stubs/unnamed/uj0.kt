// Stands for androidx.compose.ui.graphics.Color, boxed (a = the packed value); c and g are White and Transparent.
package unnamed

import androidx.compose.ui.graphics.Color

class uj0(@JvmField val a: Long) {
    companion object {
        @JvmField val c: Long = Color.White.value.toLong()
        @JvmField val g: Long = Color.Transparent.value.toLong()

        /** copy(alpha = alpha). */
        @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }

    override fun equals(other: Any?): Boolean = other is uj0 && other.a == a

    override fun hashCode(): Int = a.hashCode()
}

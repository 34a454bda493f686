// Reads and writes the packed long forms of Compose's geometry value classes (Offset, Size, CornerRadius: two floats,
// the first in the high 32 bits), which the compiled code passes around and whose value is internal to the library.
package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size as ComposeSize

internal object Packed {
    fun first(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    fun second(packed: Long): Float = Float.fromBits(packed.toInt())

    fun pack(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFF_FFFFL)

    fun offset(packed: Long) = Offset(first(packed), second(packed))

    fun size(packed: Long) = ComposeSize(first(packed), second(packed))

    fun cornerRadius(packed: Long) = CornerRadius(first(packed), second(packed))

    fun pack(size: ComposeSize): Long = pack(size.width, size.height)
}

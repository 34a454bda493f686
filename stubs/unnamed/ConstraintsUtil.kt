// Stands for androidx.compose.ui.unit.Constraints' members on its packed value (one more name; see jq0).
package unnamed

object ConstraintsUtil {
    /** copy(minWidth, maxWidth, minHeight, maxHeight); a set mask bit keeps that bound as it is. */
    @JvmStatic fun copy(value: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long =
        jq0.a(value, minWidth, maxWidth, minHeight, maxHeight, mask)

    @JvmStatic fun getMinWidth(value: Long): Int = ConstraintsCodec.unpack(value).minWidth

    @JvmStatic fun getMaxWidth(value: Long): Int = ConstraintsCodec.unpack(value).maxWidth

    @JvmStatic fun getMinHeight(value: Long): Int = ConstraintsCodec.unpack(value).minHeight

    @JvmStatic fun getMaxHeight(value: Long): Int = ConstraintsCodec.unpack(value).maxHeight
}

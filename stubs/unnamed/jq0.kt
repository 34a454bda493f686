// Stands for androidx.compose.ui.unit.Constraints, boxed (a = the packed value); the statics work on packed values.
package unnamed

import androidx.compose.ui.unit.Constraints

class jq0(@JvmField val a: Long) {
    companion object {
        /** copy(minWidth, maxWidth, minHeight, maxHeight); a set mask bit keeps that bound as it is. */
        @JvmStatic fun a(value: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
            val c = ConstraintsCodec.unpack(value)
            return ConstraintsCodec.pack(
                c.copy(
                    minWidth = if (mask and 1 != 0) c.minWidth else minWidth,
                    maxWidth = if (mask and 2 != 0) c.maxWidth else maxWidth,
                    minHeight = if (mask and 4 != 0) c.minHeight else minHeight,
                    maxHeight = if (mask and 8 != 0) c.maxHeight else maxHeight,
                )
            )
        }

        /** maxWidth. */
        @JvmStatic fun h(value: Long): Int = ConstraintsCodec.unpack(value).maxWidth

        internal fun of(constraints: Constraints): jq0 = jq0(ConstraintsCodec.pack(constraints))
    }
}

// Stands for androidx.compose.ui.Alignment.Companion (the alignments the SDK uses), under their renamed types, and
// VisualTransformation.None (M), which R8 merged in.
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.VisualTransformation

object e62 {
    /** TopStart. */
    @JvmField val b: bx = bx.Of(Alignment.TopStart)

    /** Center. */
    @JvmField val f: bx = bx.Of(Alignment.Center)

    /** CenterVertically. */
    @JvmField val m: u6 = ax.Of(Alignment.CenterVertically)

    /** Start. */
    @JvmField val p: zw = zw.Of(Alignment.Start)

    /** CenterHorizontally. */
    @JvmField val q: zw = zw.Of(Alignment.CenterHorizontally)

    /** VisualTransformation.None. */
    @JvmField val M: h95 = h95(VisualTransformation.None)

    /** TopCenter. */
    @JvmField val c: bx = bx.Of(Alignment.TopCenter)

    /** Top. */
    @JvmField val l: u6 = ax.Of(Alignment.Top)

    /** Alignment.BottomEnd (the badge corner of a thumbnail). */
    @JvmField val k: bx = bx.Of(Alignment.BottomEnd)
    /** Alignment.BottomEnd. */
    @JvmField val h: bx = bx.Of(Alignment.BottomEnd)

    /**
     * OutlinedTextFieldDefaults.colors as R8 left it (13 packed colours, composer, mask): the questionnaire's
     * "other" field gives the container colours (arguments 3 and 4), the cursor (6) and the border colours (7 and
     * 8); the rest keep the theme's.
     */
    @JvmStatic fun x(
        c0: Long, c1: Long, c2: Long, focusedContainer: Long, unfocusedContainer: Long, c5: Long, cursor: Long,
        focusedBorder: Long, unfocusedBorder: Long, c9: Long, c10: Long, c11: Long, c12: Long,
        composer: androidx.compose.runtime.Composer, mask: Int,
    ): ls4 {
        var colors: androidx.compose.material3.TextFieldColors? = null
        ComposeCall.run(composer) {
            colors = androidx.compose.material3.OutlinedTextFieldDefaults.colors(
                focusedContainerColor = androidx.compose.ui.graphics.Color(focusedContainer.toULong()),
                unfocusedContainerColor = androidx.compose.ui.graphics.Color(unfocusedContainer.toULong()),
                cursorColor = androidx.compose.ui.graphics.Color(cursor.toULong()),
                focusedBorderColor = androidx.compose.ui.graphics.Color(focusedBorder.toULong()),
                unfocusedBorderColor = androidx.compose.ui.graphics.Color(unfocusedBorder.toULong()),
            )
        }
        return ls4(colors!!)
    }
}

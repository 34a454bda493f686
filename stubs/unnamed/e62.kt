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
}

// Stands for androidx.compose.ui.Alignment.Companion (the alignments the SDK uses).
package unnamed

import androidx.compose.ui.Alignment

object e62 {
    /** TopStart. */
    @JvmField val b: Alignment = Alignment.TopStart

    /** Center. */
    @JvmField val f: Alignment = Alignment.Center

    /** CenterVertically. */
    @JvmField val m: ax = ax.Of(Alignment.CenterVertically)

    /** Start. */
    @JvmField val p: Alignment.Horizontal = Alignment.Start

    /** CenterHorizontally. */
    @JvmField val q: Alignment.Horizontal = Alignment.CenterHorizontally
}

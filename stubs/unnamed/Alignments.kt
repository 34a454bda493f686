// Stands for androidx.compose.ui.Alignment.Companion (the alignments the SDK uses), under their renamed types.
package unnamed

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val centerVertically: ax.Of = ax.Of(Alignment.CenterVertically)
    @JvmField val top: ax.Of = ax.Of(Alignment.Top)
    @JvmField val TOP: ax.Of = top
    @JvmField val start: zw.Of = zw.Of(Alignment.Start)
    @JvmField val START: zw.Of = start
    @JvmField val CenterHorizontally: zw.Of = zw.Of(Alignment.CenterHorizontally)
    @JvmField val topStart: bx.Of = bx.Of(Alignment.TopStart)
    @JvmField val TOP_START: bx.Of = topStart
    @JvmField val Center: bx.Of = bx.Of(Alignment.Center)
    @JvmField val CenterVertically: ax.Of = centerVertically

    @JvmField val CENTER: bx.Of = Center
}

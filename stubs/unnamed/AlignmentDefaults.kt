// Stands for androidx.compose.ui.Alignment.Companion's horizontal alignments (Start, CenterHorizontally; see Defaults).
package unnamed

import androidx.compose.ui.Alignment

object AlignmentDefaults {
    @JvmField val START: zw.Of = zw.Of(Alignment.Start)
    @JvmField val CENTER_HORIZONTALLY: zw.Of = zw.Of(Alignment.CenterHorizontally)
}

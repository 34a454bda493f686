// Stands for androidx.compose.foundation.layout.Arrangement (the arrangements the SDK uses).
package unnamed

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val Top: Arrangement.Vertical = Arrangement.Top
    @JvmField val verticalCenter: Arrangement.Vertical = Arrangement.Center
    @JvmField val center: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val Start: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.Center under the country sheet's name. */
    @JvmField val CENTER: Arrangement.HorizontalOrVertical = Arrangement.Center
}

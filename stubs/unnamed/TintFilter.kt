// Stands for androidx.compose.ui.graphics.BlendModeColorFilter (ColorFilter.tint(color, blendMode)); the blend mode
// comes as its int value.
package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

class TintFilter(blendMode: Int, color: Long) {
    @JvmField val real: ColorFilter = ColorFilter.tint(Color(color.toULong()), MODES[blendMode])

    private companion object {
        // Stops at Screen; Compose's later modes, Overlay onward, throw here instead.
        val MODES = listOf(
            BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
            BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
            BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen,
        )
    }
}

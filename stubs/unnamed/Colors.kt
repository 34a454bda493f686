// Stands for androidx.compose.ui.graphics.ColorKt (Color(argb): the packed colour value of a 32-bit ARGB number).
package unnamed

import androidx.compose.ui.graphics.Color

object Colors {
    @JvmStatic fun color(argb: Long): Long = Color(argb).value.toLong()

    /** Color.Transparent and Color.White as packed values, under the consent box's names. */
    @JvmField val transparent: Long = Color.Transparent.value.toLong()

    @JvmField val white: Long = Color.White.value.toLong()
}

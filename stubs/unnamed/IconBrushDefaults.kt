// Stands for androidx.compose.ui.graphics.Color, on its packed long value: constants, copy(alpha) and toString.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

class IconBrushDefaults(@JvmField val value: Long) {
    companion object {
        /** Color.White. */
        @JvmField val light: Long = Color.White.value.toLong()

        /** Color.Black. */
        @JvmField val darkBase: Long = Color.Black.value.toLong()

        /** Color.copy(alpha). */
        @JvmStatic fun withAlpha(alpha: Float, color: Long): Long =
            Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /** Color.toString. */
        @JvmStatic fun colorToString(color: Long): String = Color(color.toULong()).toString()

        /** Color.White, the ink over a dark background. */
        @JvmField val CONTRAST_INK: Long = Color.White.value.toLong()

        /** Color.White, the glare highlight. */
        @JvmField val highlight: Long = Color.White.value.toLong()

        /** Color.Transparent, the line of a toned note (its tint alone sets it apart). */
        @JvmField val TONED_LINE: Long = Color.Transparent.value.toLong()

        /** Color.Black and Color.copy(alpha) under the contact kit's names. */
        @JvmField val BLACK: Long = Color.Black.value.toLong()

        @JvmStatic fun copyAlpha(alpha: Float, color: Long): Long = withAlpha(alpha, color)

        /** Color.Transparent. */
        @JvmField val TRANSPARENT: Long = Color.Transparent.value.toLong()

        /** The check box's empty fill (Color.Transparent) and its check mark's tint (Color.White). */
        @JvmField val emptyFill: Long = Color.Transparent.value.toLong()
        @JvmField val markTint: Long = Color.White.value.toLong()

        /** A Kotlin pair of colours as the compiled code reads it: a pair of packed colours. */

        /** A pair of the library's colors (as FlowShell's paint answers) with each part as this class. */
        @JvmStatic fun pairOf(pair: kotlin.Pair<Color, Color>): ErrorCode<IconBrushDefaults, IconBrushDefaults> =
            ErrorCode(IconBrushDefaults(pair.first.value.toLong()), IconBrushDefaults(pair.second.value.toLong()))

        /** Color.Unspecified (16), which the compiled code reads as "no colour given". */
        @JvmField val DEFAULT: Long = Color.Unspecified.value.toLong()

        /** Color.White. */
        @JvmField val WHITE: Long = Color.White.value.toLong()

        /** Color.Transparent, an unselected option row's fill. */
        @JvmField val UNFILLED: Long = Color.Transparent.value.toLong()
        /** Color.Unspecified: the icon keeps its own colours. */
        @JvmField val unspecified: Long = Color.Unspecified.value.toLong()

        /** Color.convert(colorSpace) and the components of a colour. */
        @JvmStatic fun convert(color: Long, space: ColorSpace): Long = Color(color.toULong()).convert(space).value.toLong()
        @JvmStatic fun alpha(color: Long): Float = Color(color.toULong()).alpha
        @JvmStatic fun red(color: Long): Float = Color(color.toULong()).red
        @JvmStatic fun green(color: Long): Float = Color(color.toULong()).green
        @JvmStatic fun blue(color: Long): Float = Color(color.toULong()).blue
    }
}

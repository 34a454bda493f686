// Stands for androidx.compose.ui.Alignment.Vertical (one more name; see ax).
package unnamed

interface Alignment : ax {
    companion object {
        /** Alignment.Start (the library's Alignment.Companion), under its renamed type. */
        @JvmField val START: HorizontalAlignment = Alignments.START

        /** TopStart, BottomCenter, Center and CenterStart, CenterVertically and CenterHorizontally under the country picker's names. */
        @JvmField val TOP_START: BiasAlignment = BiasAlignment(androidx.compose.ui.Alignment.TopStart)
        @JvmField val BOTTOM_CENTER: BiasAlignment = BiasAlignment(androidx.compose.ui.Alignment.BottomCenter)
        @JvmField val CENTER: BiasAlignment = BiasAlignment(androidx.compose.ui.Alignment.Center)
        @JvmField val CENTER_START: BiasAlignment = BiasAlignment(androidx.compose.ui.Alignment.CenterStart)
        @JvmField val CENTER_VERTICALLY: VerticalAlignment = Alignments.centerVertically
        @JvmField val CENTER_HORIZONTALLY: HorizontalAlignment = Alignments.CenterHorizontally

        /** Brush.verticalGradient(colors, startY, endY) over boxed colours; mask bit 3 leaves the tile mode at its default. */
        @JvmStatic fun verticalGradient(colors: List<ColorValue>, startY: Float, endY: Float, @Suppress("UNUSED_PARAMETER") mask: Int): androidx.compose.ui.graphics.Brush =
            androidx.compose.ui.graphics.Brush.verticalGradient(colors.map { androidx.compose.ui.graphics.Color(it.value.toULong()) }, startY, endY)
    }
}

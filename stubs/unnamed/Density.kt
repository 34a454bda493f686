// Stands for androidx.compose.ui.unit.Density as a type; Of holds the composition's density.
package unnamed

interface Density : androidx.compose.ui.unit.Density {
    class Of(real: androidx.compose.ui.unit.Density) : Density, androidx.compose.ui.unit.Density by real

    /** Dp.toPx on the plain dp value. */
    fun toPx(dp: Float): Float = dp * density
}

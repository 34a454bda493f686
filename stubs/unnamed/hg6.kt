// Stands for androidx.compose.ui.unit.TextUnitKt (Int.sp), on TextUnit's packed long value.
package unnamed

object hg6 {
    @JvmStatic fun c(value: Int): Long = TextUnits.sp(value)

    /** Double.sp. */
    @JvmStatic fun b(value: Double): Long = TextUnits.spFromDouble(value)
}

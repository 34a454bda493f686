// Stands for androidx.compose.ui.unit.TextUnitKt (Double.sp), on TextUnit's packed long value.
package unnamed

object TextUnitKt {
    @JvmStatic fun b(value: Double): Long = TextUnits.spFromDouble(value)
}

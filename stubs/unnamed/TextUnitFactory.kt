// Stands for androidx.compose.ui.unit.TextUnitKt (Int.sp, Double.sp), on TextUnit's packed long value.
package unnamed

object TextUnitFactory {
    @JvmStatic fun fromInt(value: Int): Long = TextUnits.sp(value)
    @JvmStatic fun fromDouble(value: Double): Long = TextUnits.spFromDouble(value)
}

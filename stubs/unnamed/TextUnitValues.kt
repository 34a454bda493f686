// Stands for androidx.compose.ui.unit.TextUnit.getValue on TextUnit's packed long value.
package unnamed

object TextUnitValues {
    @JvmStatic fun value(packed: Long): Float = TextUnits.unpack(packed).value
}

// Stands for androidx.compose.ui.unit.TextUnitKt (sp) under one more name; hands on to TextUnits.
package unnamed

object FontSize {
    @JvmStatic fun sp(value: Int): Long = TextUnits.sp(value)
}

// Stands for androidx.compose.ui.unit.TextUnitKt (sp, em, pack) on TextUnit's packed long value.
package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp

object TextUnits {
    private const val SP = 0x1_0000_0000L
    private const val EM = 0x2_0000_0000L

    @JvmStatic fun sp(value: Int): Long = packed(value.sp)

    @JvmStatic fun spFromDouble(value: Double): Long = packed(value.sp)

    @JvmStatic fun pack(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xFFFF_FFFFL)

    /** The TextUnit a packed long stands for (TextUnit's own layout: unit type in the high bits, the float value in the low 32). */
    @JvmStatic fun unpack(packed: Long): TextUnit = when (packed and 0xFF_0000_0000L) {
        SP -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Sp)
        EM -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Em)
        else -> TextUnit.Unspecified
    }

    private fun packed(unit: TextUnit): Long = when (unit.type) {
        TextUnitType.Sp -> SP or (unit.value.toRawBits().toLong() and 0xFFFF_FFFFL)
        TextUnitType.Em -> EM or (unit.value.toRawBits().toLong() and 0xFFFF_FFFFL)
        else -> 0L
    }

    /** sp of a fractional value, under the name CompanyCard calls it by. */
    @JvmStatic fun spDecimal(value: Double): Long = spFromDouble(value)

    /** value.em, packed. */
    @JvmStatic fun em(value: Double): Long = pack(value.toFloat(), EM)
}

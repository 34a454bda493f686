// Stands for kotlin.math.MathKt (roundToInt; one more name, see MathHelper).
package unnamed

import kotlin.math.roundToInt

object Rounding {
    @JvmStatic fun roundToInt(value: Double): Int = value.roundToInt()
}

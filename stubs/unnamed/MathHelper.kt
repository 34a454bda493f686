// Stands for kotlin.math.MathKt (roundToInt).
package unnamed

import kotlin.math.roundToInt

object MathHelper {
    @JvmStatic fun roundToInt(value: Float): Int = value.roundToInt()

    @JvmStatic fun roundToInt(value: Double): Int = value.roundToInt()
}

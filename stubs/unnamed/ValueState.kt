// Stands for androidx.compose.runtime.State as the SDK's Java reads it: the value comes in the renamed type the
// Java casts it to (a Float as is, a Dp as DpValue, a Color as ColorValue).
package unnamed

import androidx.compose.runtime.State

class ValueState(private val real: State<*>, private val map: (Any?) -> Any?) : State<Any?> {
    override val value: Any?
        get() = map(real.value)

    override fun equals(other: Any?): Boolean = other is ValueState && other.real == real

    override fun hashCode(): Int = real.hashCode()
}

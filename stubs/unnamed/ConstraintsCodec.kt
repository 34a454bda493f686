// Converts androidx.compose.ui.unit.Constraints to and from its packed long value, the form the compiled code
// passes around (the value is internal to the library, so it is read through the boxed class's unbox-impl).
package unnamed

import androidx.compose.ui.unit.Constraints

internal object ConstraintsCodec {
    private val unbox = Constraints::class.java.getMethod("unbox-impl")

    fun pack(constraints: Constraints): Long = unbox.invoke(constraints as Any) as Long

    fun unpack(value: Long): Constraints = Constraints(value)
}

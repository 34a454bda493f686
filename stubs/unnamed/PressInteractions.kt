// Stands for androidx.compose.ui.semantics.Role, boxed (one more name; see wz3).
package unnamed

import androidx.compose.ui.semantics.Role

class PressInteractions(value: Int) : BoxedInt(value) {
    val real: Role get() = SemanticsCall.roleOf(value)
}

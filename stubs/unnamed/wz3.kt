// Stands for androidx.compose.ui.semantics.Role, boxed (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab,
// 5 Image, 6 DropdownList).
package unnamed

import androidx.compose.ui.semantics.Role

open class wz3(value: Int) : BoxedInt(value) {
    val real: Role get() = SemanticsCall.roleOf(value)
}

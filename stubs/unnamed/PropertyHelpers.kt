// Stands for androidx.compose.ui.semantics.SemanticsPropertiesKt: its delegated properties' references (none read
// here) and the role setter on a receiver, the role by its number (Role.Button is 0).
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role

object PropertyHelpers {
    @JvmField val PROPERTIES: Array<PropertyRef> = arrayOf()

    private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)

    @JvmStatic fun applyValue(receiver: TextDelegate, role: Int) {
        receiver.role = roles[role]
    }
}

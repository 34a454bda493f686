// Stands for androidx.compose.ui.semantics.Role, boxed (one more name; see wz3): new Role(3) is Role.RadioButton.
package unnamed

class Role(value: Int) : wz3(value)

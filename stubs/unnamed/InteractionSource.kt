// Stands for androidx.compose.ui.semantics.Role, boxed (one more name; see wz3): new InteractionSource(0) is
// Role.Button.
package unnamed

class InteractionSource(value: Int) : wz3(value)

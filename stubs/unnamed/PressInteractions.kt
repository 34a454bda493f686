// Stands for androidx.compose.ui.semantics.Role, boxed (one more name; see wz3).
package unnamed

class PressInteractions(value: Int) : wz3(value)

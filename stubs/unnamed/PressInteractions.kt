// Stands for androidx.compose.ui.semantics.Role, boxed (one more name; a wz3, so Java's clickable calls with a null
// role pick one overload).
package unnamed

class PressInteractions(value: Int) : wz3(value)

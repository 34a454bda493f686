// Stands for androidx.compose.ui.text.style.TextAlign, boxed (3 = Center).
package unnamed

class xr4(value: Int) : BoxedInt(value)

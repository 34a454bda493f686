// Stands for androidx.compose.ui.text.style.TextAlign, boxed (3 = Center).
package unnamed

class LayoutHint(value: Int) : BoxedInt(value)

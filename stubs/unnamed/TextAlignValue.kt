// Stands for androidx.compose.ui.text.style.TextAlign, boxed (one more name; see TextAlignment).
package unnamed

class TextAlignValue(value: Int) : BoxedInt(value)

// Stands for androidx.compose.ui.text.style.TextAlign, boxed (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
package unnamed

class TextAlign(value: Int) : BoxedInt(value)

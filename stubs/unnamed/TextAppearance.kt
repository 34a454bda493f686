// Stands for androidx.compose.ui.text.TextStyle (one more name; see lv4).
package unnamed

open class TextAppearance(real: androidx.compose.ui.text.TextStyle) : FlowTextStyle(real)

// Stands for androidx.compose.ui.text.TextStyle (one more name; see lv4): the type the flow's styles come as to Java
// (FlowType), so they fit each of these names.
package unnamed

open class TextStyleHolder(real: androidx.compose.ui.text.TextStyle) : TextAppearance(real)

// Stands for androidx.compose.ui.geometry.Rect, holding the library's rect.
package unnamed

class Rect(@JvmField val real: androidx.compose.ui.geometry.Rect)

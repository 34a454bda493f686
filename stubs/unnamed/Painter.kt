// Stands for androidx.compose.ui.graphics.painter.Painter as a type (one more name; see qe3).
package unnamed

abstract class Painter : androidx.compose.ui.graphics.painter.Painter()

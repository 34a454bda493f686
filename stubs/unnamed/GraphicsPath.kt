// Stands for androidx.compose.ui.graphics.Path.
package unnamed

typealias GraphicsPath = androidx.compose.ui.graphics.Path

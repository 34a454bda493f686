// Stands for androidx.compose.ui.graphics.Shape as a type (one more name; see ShapeWrapper).
package unnamed

interface BorderShape : ShapeSpec

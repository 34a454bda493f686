// Stands for androidx.compose.ui.graphics.Shape (one more name; ShapeWrapper is the instance).
package unnamed

interface CornerSize : androidx.compose.ui.graphics.Shape

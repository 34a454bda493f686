// Stands for androidx.compose.foundation.shape.CornerBasedShape as a type (one more name; ShapeWrapper is the instance).
package unnamed

interface CornerShape : androidx.compose.ui.graphics.Shape

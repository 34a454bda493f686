// Stands for androidx.compose.ui.graphics.Shape (one more name; ShapeWrapper is the instance).
package unnamed

interface ri0 : androidx.compose.ui.graphics.Shape

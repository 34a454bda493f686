// Stands for androidx.compose.ui.graphics.Shape (one more name; see ShapeWrapper).
package unnamed

interface Shape : RoundShape

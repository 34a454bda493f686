// Stands for androidx.compose.foundation.shape.RoundedCornerShape as a type (one more name of Shape; see ShapeWrapper).
package unnamed

interface RoundedCornerShape : ic4

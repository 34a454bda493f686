// Stands for androidx.compose.foundation.shape.RoundedCornerShape as a type (one more name; see ShapeWrapper).
package unnamed

interface RoundedShape : k04

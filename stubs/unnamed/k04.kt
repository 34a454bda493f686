// Stands for androidx.compose.foundation.shape.RoundedCornerShape as a type (the R8 name; see ShapeWrapper).
package unnamed

interface k04 : RoundedCornerShape

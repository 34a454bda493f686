// Stands for androidx.compose.ui.graphics.Shape (first of its renamed names; ShapeWrapper is the instance).
package unnamed

import androidx.compose.ui.graphics.Shape

interface ic4 : Shape, BasicShape, CornerSize

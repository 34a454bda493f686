// Stands for androidx.compose.ui.graphics.AndroidPath (the path a PathParser builds; setFillType takes the
// PathFillType's int value: 0 non-zero, 1 even-odd).
package unnamed

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType

class VectorPathBuilder(real: Path) : PathData(real) {
    fun setFillType(fillType: Int) {
        real.fillType = if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero
    }
}

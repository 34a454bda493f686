// Stands for androidx.compose.foundation.BorderKt (border(width, color, shape)).
package unnamed

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object BorderKt {
    @JvmStatic fun a(modifier: Modifier, width: Float, color: Long, shape: Shape): ModifierWrapper =
        ModifierWrapper.of(modifier.border(width.dp, Color(color.toULong()), shape))

    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): ModifierWrapper = a(modifier, width, color, shape)
}

// Stands for androidx.compose.foundation.BorderKt (border(width, color, shape); see BorderKt).
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object nb6 {
    @JvmStatic fun a(modifier: Modifier, width: Float, color: Long, shape: Shape): ModifierWrapper = BorderKt.a(modifier, width, color, shape)
}

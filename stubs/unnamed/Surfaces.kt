// Stands for androidx.compose.material3.SurfaceKt (Surface) under one more name; hands on to ro4.
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object Surfaces {
    @JvmStatic fun surface(
        modifier: Modifier?, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, border: BorderStroke?,
        content: kotlin.jvm.functions.Function2<*, *, *>, composer: Composer, changed: Int, mask: Int,
    ) = ro4.a(modifier, shape, color, contentColor, tonalElevation, border, content, composer, changed, mask)
}

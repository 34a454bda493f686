// Stands for androidx.compose.ui.draw.ShadowKt (shadow); mask bits 2-4 leave clip and the two shadow colours at their defaults.
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object ge6 {
    /**
     * No clip argument is taken here, so clip always stays at the library's own default, true only
     * when the elevation is above zero.
     */
    @JvmStatic fun a(modifier: Modifier, elevation: Float, shape: Shape, ambientColor: Long, spotColor: Long, mask: Int): ModifierWrapper =
        ModifierWrapper.of(
            modifier.shadow(
                elevation = elevation.dp,
                shape = shape,
                clip = elevation > 0f,
                ambientColor = if (mask and 8 != 0) DefaultShadowColor else Color(ambientColor.toULong()),
                spotColor = if (mask and 16 != 0) DefaultShadowColor else Color(spotColor.toULong()),
            )
        )
}

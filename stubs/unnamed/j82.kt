// Stands for androidx.compose.material3.IconKt (Icon with a Painter).
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object j82 {
    @JvmStatic fun b(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        PainterCall.icon(painter, contentDescription, modifier, tint, composer)
}

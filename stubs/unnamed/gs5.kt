// Stands for androidx.compose.ui.res.PainterResources_androidKt (painterResource).
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object gs5 {
    @JvmStatic fun b(id: Int, composer: Composer, changed: Int): Painter = PainterCall.painter(id, composer)
}

// Stands for androidx.compose.ui.res.PainterResources_androidKt (painterResource) under one more name.
package unnamed

import androidx.compose.runtime.Composer

object PainterLoader {
    @JvmStatic fun painterResource(id: Int, composer: Composer, changed: Int): IconPainter =
        IconPainter(PainterResources.painterResource(id, composer, changed))
}

// Stands for androidx.compose.ui.res.PainterResources_androidKt (painterResource).
package unnamed

import androidx.compose.runtime.Composer

object ResourcePainters {
    @JvmStatic fun painterResource(id: Int, composer: Composer, changed: Int): qe3.Of = PainterCall.painter(id, composer)

    @JvmStatic fun b(id: Int, composer: Composer, changed: Int): qe3.Of = PainterCall.painter(id, composer)
}

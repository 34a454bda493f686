// Stands for androidx.compose.ui.res.PainterResources_androidKt (painterResource) under one more name.
package unnamed

import androidx.compose.runtime.Composer

object Painters {
    @JvmStatic fun painterResource(id: Int, composer: Composer, changed: Int): qe3.Of = PainterCall.painter(id, composer)
}

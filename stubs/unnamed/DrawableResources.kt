// Stands for androidx.compose.ui.res.PainterResources_androidKt (painterResource) under one more name; hands on to PainterCall.
package unnamed

import androidx.compose.runtime.Composer

object DrawableResources {
    @JvmStatic fun painter(id: Int, composer: Composer, changed: Int): qe3.Of = PainterCall.painter(id, composer)
}

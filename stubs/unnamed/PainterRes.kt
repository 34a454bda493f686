// Stands for androidx.compose.ui.res.PainterResources_androidKt (painterResource) under one more name; see IconResources.
package unnamed

import androidx.compose.runtime.Composer

object PainterRes {
    @JvmStatic fun painterResource(id: Int, composer: Composer, changed: Int): qe3.Of = IconResources.painterResource(id, composer, changed)
}

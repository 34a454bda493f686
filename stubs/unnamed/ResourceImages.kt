// Stands for androidx.compose.ui.res.PainterResources_androidKt (painterResource; see PainterCall).
package unnamed

import androidx.compose.runtime.Composer

object ResourceImages {
    @JvmStatic fun painter(id: Int, composer: Composer, changed: Int): qe3.Of = PainterCall.painter(id, composer)
}

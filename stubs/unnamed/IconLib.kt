// Stands for androidx.compose.material3.IconKt (Icon with a Painter) under one more name; see IconComposables.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object IconLib {
    @JvmStatic fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        IconComposables.Icon(painter, contentDescription, modifier, tint, composer, changed)
}

// Stands for androidx.compose.material3.IconKt (Icon with a Painter) under one more name; hands on to j82.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object IconComposer {
    @JvmStatic fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        j82.b(painter, contentDescription, modifier, tint, composer, changed)
}

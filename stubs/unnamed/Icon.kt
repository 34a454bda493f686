// Stands for androidx.compose.material3.IconKt (Icon with a Painter) under one more name; hands on to j82.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object Icon {
    @JvmStatic fun draw(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        j82.b(painter, contentDescription, modifier, tint, composer, changed)

    /** draw under the name the guide overlay's side tag calls it by. */
    @JvmStatic fun render(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        draw(painter, contentDescription, modifier, tint, composer, changed)
}

// Stands for androidx.compose.material3.IconKt (Icon with a Painter).
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object j82 {
    /**
     * Drops changed, which the library's Icon uses to skip unchanged recompositions.
     */
    @JvmStatic fun b(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        PainterCall.icon(painter, contentDescription, modifier, tint, composer)

    /** Icon(imageVector, ...): the vector drawn through its painter. */
    @JvmStatic fun a(image: androidx.compose.ui.graphics.vector.ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        IconComposable.icon(ImageVector(image), contentDescription, modifier, tint, composer, changed, mask)
}
